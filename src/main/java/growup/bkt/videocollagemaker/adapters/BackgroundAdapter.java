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

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ViewHolder> {

    /**
     * File names under the wallpapers asset folder; each is used with two different prefixes, one
     * for loading the thumbnail and one for the listener.
     */
    private ArrayList<String> backgroundPaths;
    private BackgroundClickEventListener backgroundClickEventListener;

    /**
     * -1 means nothing is selected, so no row matches at first and every highlight starts hidden.
     */
    private int selectedItem = -1;
    /**
     * Kept only so a click can refresh the row that loses its highlight.
     */
    private int lastSelectedItem = -1;

    public BackgroundAdapter(ArrayList<String> backgroundPaths, BackgroundClickEventListener backgroundClickEventListener) {
        this.backgroundPaths = backgroundPaths;
        this.backgroundClickEventListener = backgroundClickEventListener;
    }

    @NonNull
    @Override
    public BackgroundAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundAdapter.ViewHolder holder, int position) {

        // The highlight view is set both ways on every bind, because a recycled holder may still
        // show it from another row.
        if (holder.getAbsoluteAdapterPosition() == selectedItem) {
            holder.backgroundItem.setVisibility(View.VISIBLE);
        } else {
            holder.backgroundItem.setVisibility(View.GONE);
        }

        String imagePath = "file:///android_asset/wallpapers/" + backgroundPaths.get(holder.getAbsoluteAdapterPosition());

        Glide.with(holder.itemView)
                .load(imagePath)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(HelperResizer.setWidth(8))))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old value must be saved before it is overwritten. Clicking the same row
                // twice makes both notify calls hit that row, so its highlight stays on.
                lastSelectedItem = selectedItem;
                selectedItem = holder.getAbsoluteAdapterPosition();

                backgroundClickEventListener.onBackgroundClick("wallpapers/" + backgroundPaths.get(holder.getAbsoluteAdapterPosition()));

                // On the first click this is -1, because nothing was selected before.
                notifyItemChanged(lastSelectedItem);
                notifyItemChanged(selectedItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return backgroundPaths.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image, backgroundItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            backgroundItem = itemView.findViewById(R.id.imageBackground);

            // Sizing runs once when the holder is created, not on each bind, so recycled holders
            // keep it.
            HelperResizer.setSize(backgroundItem, 72, 72, true);
            HelperResizer.setSize(image, 237, 237, true);

        }
    }

    public interface BackgroundClickEventListener {
        void onBackgroundClick(String backgroundPath);
    }
}
