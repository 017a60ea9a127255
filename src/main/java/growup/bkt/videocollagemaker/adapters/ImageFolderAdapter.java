/*
 * Shows media buckets as folder tiles, each with a name and a rounded cover thumbnail, and marks
 * one as selected. The selection starts at index 0, so the first bucket shows as selected before
 * any click. A click stores the new index, rebinds every row so only that one gets the selected
 * overlay, and reports the bucket and index to ImageFolderListener.
 */
package growup.bkt.videocollagemaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.databinding.FolderimageBinding;
import growup.bkt.videocollagemaker.utils.Bucket;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.ArrayList;

public class ImageFolderAdapter extends RecyclerView.Adapter<ImageFolderAdapter.ViewHolder> {

    private ArrayList<Bucket> imageFolders;
    private Context context;
    /**
     * Starts at 0, not -1, so the first folder is marked selected at once; with an empty list no
     * row matches.
     */
    private int selectedFolder = 0;
    private ImageFolderListener imageFolderListener;

    public ImageFolderAdapter(Context context, ArrayList<Bucket> folders, ImageFolderListener imageFolderListener) {
        this.context = context;
        this.imageFolders = folders;
        this.imageFolderListener = imageFolderListener;
    }

    @NonNull
    @Override
    public ImageFolderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageFolderAdapter.ViewHolder(FolderimageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The bucket is captured here so the click can hand over the same object that was drawn.
        final Bucket currentBucket = imageFolders.get(holder.getAbsoluteAdapterPosition());
        if (selectedFolder == holder.getAbsoluteAdapterPosition()) {
            // Both overlay images are set in both branches, so a recycled tile never keeps the
            // wrong mark.
            holder.binding.folderOverlay.setImageResource(R.drawable.folder_select);
        } else {
            holder.binding.folderOverlay.setImageResource(R.drawable.folder_unselect);
        }

        holder.binding.folderNameText.setText(currentBucket.getName());

        Glide.with(context)
                .load(currentBucket.getPath())
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(HelperResizer.setWidth(20))))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.folderThumb);

        holder.binding.folderParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedFolder = holder.getAbsoluteAdapterPosition();
                // The previous selection is not stored, so the whole list is refreshed instead of
                // just two rows.
                notifyDataSetChanged();
                // The listener gets the bucket captured at bind time, along with the position
                // read before the refresh, which leaves the holder without one.
                imageFolderListener.onFolderClick(currentBucket, selectedFolder);

            }
        });
    }

    @Override
    public int getItemCount() {
        return imageFolders.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final FolderimageBinding binding;

        public ViewHolder(FolderimageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The root, the tile and the overlay are sized separately, once for each holder
            // created.
            HelperResizer.setSize(binding.getRoot(), 280, 300, true);
            HelperResizer.setSize(binding.folderParent, 207, 207, true);
            HelperResizer.setSize(binding.folderOverlay, 42, 42, true);

        }
    }

    /**
     * Receives the chosen bucket and its index.
     */
    public interface ImageFolderListener {
        void onFolderClick(Bucket bucket, int folderIndex);
    }
}
