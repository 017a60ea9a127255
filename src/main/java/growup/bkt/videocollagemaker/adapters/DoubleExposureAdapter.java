/*
 * Shows DoubleExposure items as preview tiles that may carry a premium badge, and passes the
 * clicked position to a CreationInterface. The badge depends on two things: the subscription flag
 * stored through InAppSubscriptionHelp and each item's isPremium. A subscriber never sees the
 * badge; anyone else sees it only on premium items. Only the position leaves the adapter, so the
 * caller reads the item from its own list.
 */
package growup.bkt.videocollagemaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.databinding.DoubleExposureLayoutBinding;
import growup.bkt.videocollagemaker.inAppSubscription.InAppSubscriptionHelp;
import growup.bkt.videocollagemaker.models.DoubleExposure;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.List;

public class DoubleExposureAdapter extends RecyclerView.Adapter<DoubleExposureAdapter.MyViewHolder>{

    public List<DoubleExposure> arrayList;
    public Context context;
    CreationInterface creationInterface;

    public DoubleExposureAdapter(Context context, List<DoubleExposure> arrayList, CreationInterface creationInterface) {
        this.context = context;
        this.arrayList = arrayList;
        this.creationInterface = creationInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(DoubleExposureLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        Glide.with(context).load(arrayList.get(holder.getAdapterPosition()).preview).into(holder.binding.icon);

        // The flag is read again on every bind under "subscriptionkey", and false is used when it
        // is unset, so a change shows up on the next rebind.
        if (InAppSubscriptionHelp.getInstance(context).getBooleanFromSp("subscriptionkey", false)) {
            holder.binding.premiumIc.setVisibility(View.GONE);
        } else {
            if (arrayList.get(holder.getAbsoluteAdapterPosition()).isPremium) {
                holder.binding.premiumIc.setVisibility(View.VISIBLE);
            } else {
                holder.binding.premiumIc.setVisibility(View.GONE);
            }
        }

        // The position is read when the click happens, not at bind time. It is
        // RecyclerView.NO_POSITION (-1) if the holder no longer has a position.
        holder.binding.mainRl.setOnClickListener(v -> creationInterface.clickItem(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * A non-static inner class, so the constructor can use the adapter's context.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final DoubleExposureLayoutBinding binding;

        public MyViewHolder(DoubleExposureLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Called with the adapter's context before the sizing and margin calls, once for each
            // holder created.
            HelperResizer.getheightandwidth(context);
            HelperResizer.setSize(binding.mainRl, 480, 680, true);
            HelperResizer.setSize(binding.premiumIc, 65, 65, true);

            HelperResizer.setMargins(binding.mainRl, 10, 10, 10, 10);
            HelperResizer.setMargins(binding.premiumIc, 20, 20, 20, 20);

        }

    }

    public interface CreationInterface {
        void clickItem(int position);
    }
}
