/*
 * Shows AiBlend previews in a RecyclerView, loading each preview with Glide and reporting taps by
 * adapter position through CreationInterface. The premium badge appears on items flagged isPremium
 * only while the "subscriptionkey" preference is false; when it is true, no badge is shown. Cell
 * size is fixed once per view holder from typePage and type, because every holder of one adapter
 * shares both values. "dripArt" and "profilePic" cells are square, and any other type gets the
 * taller size.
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
import growup.bkt.videocollagemaker.models.AiBlend;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.List;

public class AIBlendAdapter extends RecyclerView.Adapter<AIBlendAdapter.MyViewHolder> {

    public Context context;
    public List<AiBlend> arrayList;
    /**
     * 0 selects the smaller cells with 10/5 margins; any other value selects the larger cells, 10
     * margins on every side and extra badge margins.
     */
    int typePage;
    /**
     * Compared with equals in the view holder, so it must not be null; an unrecognised value gets
     * the same size as "aiBlend".
     */
    String type;
    AIBlendAdapter.CreationInterface creationInterface;

    public AIBlendAdapter(Context context, List<AiBlend> arrayList, int typePage, String type, CreationInterface creationInterface) {
        this.context = context;
        this.arrayList = arrayList;
        this.typePage = typePage;
        this.type = type;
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
        // The position is read when the tap happens rather than at bind time, so it matches the
        // item's current place in the list.
        holder.binding.mainRl.setOnClickListener(v -> creationInterface.clickItem(holder.getAdapterPosition()));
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

            // The screen is measured before any size or margin below is applied to this holder's
            // views.
            HelperResizer.getheightandwidth(context);

            HelperResizer.setSize(binding.premiumIc, 65, 65, true);

            if (typePage == 0) {
                if (type.equals("aiBlend")) {
                    HelperResizer.setSize(binding.mainRl, 360, 540, true);
                } else if (type.equals("dripArt")) {
                    HelperResizer.setSize(binding.mainRl, 360, 360, true);
                } else if (type.equals("bgArt")) {
                    HelperResizer.setSize(binding.mainRl, 360, 540, true);
                } else if (type.equals("profilePic")) {
                    HelperResizer.setSize(binding.mainRl, 360, 360, true);
                } else {
                    // Fallback for any other type string: the same tall cell as "aiBlend" and
                    // "bgArt".
                    HelperResizer.setSize(binding.mainRl, 360, 540, true);
                }
                HelperResizer.setMargins(binding.mainRl, 10, 5, 10, 5);
            } else {
                if (type.equals("aiBlend")) {
                    HelperResizer.setSize(binding.mainRl, 477, 750, true);
                } else if (type.equals("dripArt")) {
                    HelperResizer.setSize(binding.mainRl, 477, 477, true);
                } else if (type.equals("bgArt")) {
                    HelperResizer.setSize(binding.mainRl, 477, 750, true);
                } else if (type.equals("profilePic")) {
                    HelperResizer.setSize(binding.mainRl, 477, 477, true);
                } else {
                    HelperResizer.setSize(binding.mainRl, 477, 750, true);
                }
                HelperResizer.setMargins(binding.mainRl, 10, 10, 10, 10);
                // Badge margins are set only for non-zero pages; on page 0 the badge gets its size
                // but no margins.
                HelperResizer.setMargins(binding.premiumIc, 20, 20, 20, 20);
            }
        }
    }


    public interface CreationInterface {
        void clickItem(int pos);
    }
}
