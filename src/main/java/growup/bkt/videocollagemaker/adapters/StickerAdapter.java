/*
 * Shows sticker thumbnails stored under the app's "stickers" assets folder, from a list of file
 * names relative to that folder. Glide loads each one through its android_asset file URI. A tap
 * passes the listener the same file as an asset-relative "stickers/" path, without the URI prefix.
 */
package growup.bkt.videocollagemaker.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
    private ArrayList<String> stickerPaths;
    private StickerClickEventListener stickerClickEventListener;


    public StickerAdapter(ArrayList<String> stickerPaths, StickerClickEventListener stickerClickEventListener) {
        this.stickerPaths = stickerPaths;
        this.stickerClickEventListener = stickerClickEventListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerAdapter.ViewHolder holder, int position) {
        String assetPath = "file:///android_asset/stickers/" + stickerPaths.get(position);
        Glide.with(holder.itemView)
                .load(assetPath)
                .into(holder.stickerItem);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position used here is the one captured at bind time.
                stickerClickEventListener.onStickerClick("stickers/" + stickerPaths.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickerPaths.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView stickerBackground;
        ImageView stickerItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            stickerBackground = itemView.findViewById(R.id.stickerBackground);
            stickerItem = itemView.findViewById(R.id.stickerThumb);

            // Set size
            setSize();

        }

        /**
         * Sets size relative to the device resolution
         */
        private void setSize() {


            // Background is 159 square and thumbnail is 110 square, set once per holder.
            HelperResizer.setSize(stickerBackground, 159, 159, true);
            HelperResizer.setSize(stickerItem, 110, 110, true);
        }
    }

    /**
     * Interface to facilitate click event of stickers.
     */
    public interface StickerClickEventListener {
        void onStickerClick(String stickerPath);
    }
}
