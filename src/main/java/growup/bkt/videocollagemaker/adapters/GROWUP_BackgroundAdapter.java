/*
 * Shows wallpaper thumbnails loaded by Glide from the app's wallpapers asset folder. A frame
 * drawable behind each thumbnail marks the selected one. A tap records the new selection, reports
 * the asset-relative path to the listener, and rebinds the previous and new tiles.
 */
package growup.bkt.videocollagemaker.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.ArrayList;

public class GROWUP_BackgroundAdapter extends RecyclerView.Adapter<GROWUP_BackgroundAdapter.ViewHolder> {
    private ArrayList<String> backgroundPaths;
    private BackgroundClickEventListener backgroundClickEventListener;
    /**
     * A value of -1 means nothing is selected. lastSelectedItem keeps the previous selection just
     * long enough to rebind that tile.
     */
    private int selectedItem = -1, lastSelectedItem = selectedItem;

    public interface BackgroundClickEventListener {
        void onBackgroundClick(String imagePath);
    }

    public GROWUP_BackgroundAdapter(ArrayList<String> backgroundPaths, BackgroundClickEventListener backgroundClickEventListener) {
        this.backgroundPaths = backgroundPaths;
        this.backgroundClickEventListener = backgroundClickEventListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Both branches set the frame because recycled holders may still show another tile's
        // pressed frame.
        if (selectedItem == position)
            holder.backgroundItem.setImageResource(R.drawable.sticker_press_square);
        else
            holder.backgroundItem.setImageResource(R.drawable.sticker_unpress_square);
        String bgUrl = "file:///android_asset/wallpapers/" + backgroundPaths.get(position);
        // The image is center-cropped first so the rounded corners apply to the final cropped
        // shape. The corner radius is whatever HelperResizer.setWidth(8) returns.
        Glide.with(holder.itemView).load(bgUrl).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(HelperResizer.setWidth(8)))).transition(DrawableTransitionOptions.withCrossFade()).into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old selection is saved before the new position overwrites it, so both tiles
                // can be refreshed afterward.
                lastSelectedItem = selectedItem;
                selectedItem = position;
                backgroundClickEventListener.onBackgroundClick("wallpapers/" + backgroundPaths.get(position));
                notifyItemChanged(lastSelectedItem);
                notifyItemChanged(selectedItem);
            }
        });

    }

    @Override
    public int getItemCount() {
        return backgroundPaths.size();
    }


    /**
     * Holds the thumbnail and its frame. The frame is sized 10 units wider and taller than the
     * image so it shows around the thumbnail's edges.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView backgroundItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            backgroundItem = itemView.findViewById(R.id.imageBackground);
            HelperResizer.setSize(image, 178, 148, true);
            HelperResizer.setSize(backgroundItem, 188, 158, true);
        }
    }
}
