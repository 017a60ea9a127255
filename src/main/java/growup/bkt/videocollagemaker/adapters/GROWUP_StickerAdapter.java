/*
 * Shows stickers bundled in the app's stickers asset folder, given to the adapter as bare file
 * names. Binding turns each name into an asset URL for Glide to display. A tap hands back a path
 * relative to the assets root rather than that URL. The name list passed to the constructor is the
 * one read on every bind, not a copy.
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

public class GROWUP_StickerAdapter extends RecyclerView.Adapter<GROWUP_StickerAdapter.ViewHolder> {

    private ArrayList<String> stickerPaths;
    private StickerClickEventListener stickerClickEventListener;

    public interface StickerClickEventListener{
        void onStickerClick(String stickerPath);
    }

    public GROWUP_StickerAdapter(ArrayList<String> stickerPaths, StickerClickEventListener stickerClickEventListener) {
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
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        String imagePath = "file:///android_asset/stickers/"+stickerPaths.get(position);
        Glide.with(holder.itemView).load(imagePath).into(holder.stickerItem);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the asset-relative form, e.g. "stickers/heart.png" for entry
                // "heart.png", not the URL used for display. The position is the one captured when
                // this row was bound.
                stickerClickEventListener.onStickerClick("stickers/"+stickerPaths.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickerPaths.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView stickerBackground;
        ImageView stickerItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Both views are sized once per inflated row through HelperResizer, so recycled rows
            // keep these sizes.
            stickerBackground = itemView.findViewById(R.id.stickerBackground);
            stickerItem = itemView.findViewById(R.id.stickerThumb);

            HelperResizer.setSize(stickerItem, 130,100,true);
            // The background gets larger values, 188 by 158, than the sticker thumbnail's 130 by
            // 100.
            HelperResizer.setSize(stickerBackground,188,158,true);

        }
    }

}
