/*
 * Lists watermark file names as thumbnails and reports the chosen one to a listener. Each bind
 * picks the normal or pressed thumbnail by comparing its position with selectedItem. A click
 * updates selectedItem, tells the listener and refreshes the whole list. The names list is kept by
 * reference, so changes made to it elsewhere show only after a notify call.
 */
package growup.bkt.videocollagemaker.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.databinding.WatermarkItemBinding;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.ArrayList;

/**
 * Watermark choices from assets. The selected one is drawn from the "press" thumbnail folder.
 */
public class WaterMarkAdapter extends RecyclerView.Adapter<WaterMarkAdapter.ViewHolder> {

    private ArrayList<String> waterMarkPaths;
    private WaterMarkClickListener waterMarkClickListener;
    /**
     * Defaults to 0, so the first watermark shows as selected before any click, although the
     * listener has not been called for it.
     */
    int selectedItem = 0;

    public interface WaterMarkClickListener{
        /**
         * Receives a path relative to the assets root, for example "waterMark/a.png".
         */
        void onWaterMarkClick(String waterMarkPath);
    }

    public WaterMarkAdapter(ArrayList<String> waterMarkPaths, WaterMarkClickListener waterMarkClickListener) {
        this.waterMarkPaths = waterMarkPaths;
        this.waterMarkClickListener = waterMarkClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(WatermarkItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * position is captured by the click listener at bind time. Every click rebinds all items
     * through notifyDataSetChanged, so the captured values are refreshed.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The same file name is looked up in two asset folders, e.g. "a.png" loads
        // waterMark_thumb/a.png normally and waterMark_thumb_press/a.png when selected.
        String path = "file:///android_asset/waterMark_thumb/"+waterMarkPaths.get(position);
        String pressPath = "file:///android_asset/waterMark_thumb_press/"+waterMarkPaths.get(position);
            if(selectedItem == position) {
                Glide.with(holder.itemView).load(pressPath).into(holder.waterMarkImageView);
            }else{
                Glide.with(holder.itemView).load(path).into(holder.waterMarkImageView);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedItem changes before the listener is called, so the adapter already
                    // holds the new choice when the listener runs.
                    selectedItem = position;
                    // The listener gets a path under "waterMark/" rather than a thumbnail folder,
                    // so each name must also exist in that assets folder.
                    waterMarkClickListener.onWaterMarkClick("waterMark/" + waterMarkPaths.get(position));
                    // A full refresh rebinds the old selection so it goes back to its normal
                    // thumbnail.
                    notifyDataSetChanged();
                }
            });
    }

    @Override
    public int getItemCount() {
        // Counts the shared names list, so RecyclerView shows its size at the moment of the call.
        return waterMarkPaths.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        ConstraintLayout constraintLayout;
        ImageView waterMarkImageView;

        public ViewHolder(@NonNull WatermarkItemBinding binding) {
            super(binding.getRoot());

            constraintLayout = binding.parentConstraint;
            waterMarkImageView = binding.watermarkImageView;

            // Every item gets the same 360x176 size through HelperResizer, whatever its
            // thumbnail's own dimensions.
            HelperResizer.setSize(constraintLayout,360,176,true);

        }
    }

}
