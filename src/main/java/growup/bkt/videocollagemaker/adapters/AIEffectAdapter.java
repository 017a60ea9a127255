/*
 * Shows AiEffect previews in a RecyclerView, loading each with Glide and reporting taps by adapter
 * position through clickItemEffect. The premium badge shows on isPremium items only while the
 * "subscriptionkey" preference is false. Each cell is square: the smaller size when typePage is 0
 * and the larger one otherwise. Sizes are applied once in the view holder constructor.
 */
package growup.bkt.videocollagemaker.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.databinding.DoubleExposureLayoutBinding;
import growup.bkt.videocollagemaker.inAppSubscription.InAppSubscriptionHelp;
import growup.bkt.videocollagemaker.models.AiEffect;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.List;

public class AIEffectAdapter extends RecyclerView.Adapter<AIEffectAdapter.MyViewHolder> {

    public Context context;
    public List<AiEffect> arrayList;
    /**
     * 0 selects 360-by-360 cells with 10/5 margins; any other value selects 477-by-477 cells with
     * 10 margins on every side.
     */
    int typePage;

    CreationInterface creationInterface;

    public AIEffectAdapter(Context context, List<AiEffect> arrayList, int typePage, CreationInterface creationInterface) {
        this.context = context;
        this.arrayList = arrayList;
        this.typePage = typePage;
        this.creationInterface = creationInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(DoubleExposureLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Log.d("TAG", "onBindViewHolder: " + arrayList.get(holder.getAdapterPosition()).preview);
        Glide.with(context).load(arrayList.get(holder.getAdapterPosition()).preview).into(holder.binding.icon);

        // An active subscription hides every badge, whatever the item's isPremium flag says.
        if (InAppSubscriptionHelp.getInstance(context).getBooleanFromSp("subscriptionkey", false)) {
            holder.binding.premiumIc.setVisibility(View.GONE);
        } else {
            if (arrayList.get(holder.getAbsoluteAdapterPosition()).isPremium) {
                holder.binding.premiumIc.setVisibility(View.VISIBLE);
            } else {
                holder.binding.premiumIc.setVisibility(View.GONE);
            }
        }
        // The position is read at tap time, so it matches the item's current place in the list.
        holder.binding.mainRl.setOnClickListener(v -> creationInterface.clickItemEffect(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final DoubleExposureLayoutBinding binding;

        public MyViewHolder(@NonNull DoubleExposureLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The screen is measured before the sizes and margins below are applied.
            HelperResizer.getheightandwidth(context);

            HelperResizer.setSize(binding.premiumIc, 65, 65, true);

            if (typePage == 0) {
                HelperResizer.setSize(binding.mainRl, 360, 360, true);
                HelperResizer.setMargins(binding.mainRl, 10, 5, 10, 5);
            } else {
                HelperResizer.setSize(binding.mainRl, 477, 477, true);
                HelperResizer.setMargins(binding.mainRl, 10, 10, 10, 10);
            }
            // Unlike the blend list, the badge gets its margins on both page types.
            HelperResizer.setMargins(binding.premiumIc, 20, 20, 20, 20);
        }
    }


    public interface CreationInterface {
        void clickItemEffect(int pos);
    }
}
