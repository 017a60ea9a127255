/*
 * Shows image file paths as center-cropped thumbnails and lets the user pick images that are not
 * already chosen. The selectedImages list is shared with the caller; this adapter only reads it
 * and never adds to it, so the listener must record each pick. A click on a GIF or on a path
 * already in the list shows a toast. Otherwise the row is refreshed and the path and its index are
 * passed to the listener.
 */
package growup.bkt.videocollagemaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import growup.bkt.videocollagemaker.databinding.FileimageBinding;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.ArrayList;
import java.util.Locale;

public class ImageFileAdapter extends RecyclerView.Adapter<ImageFileAdapter.ViewHolder> {

    private ArrayList<String> imageFiles;
    private Context context;
    /**
     * Checked with contains, which is an exact string match, so the same file written as a
     * different path string counts as new.
     */
    private ArrayList<String> selectedImages;
    private ImageFilesListener imageFilesListener;

    public ImageFileAdapter(Context context, ArrayList<String> imageFiles, ArrayList<String> selectedImages, ImageFilesListener imageFilesListener) {
        this.selectedImages = selectedImages;
        this.context = context;
        this.imageFiles = imageFiles;
        this.imageFilesListener = imageFilesListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FileimageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageFileAdapter.ViewHolder holder, final int position) {
        // The path is fixed at bind time and used by the click, while the index given to the
        // listener is read again at click time.
        final String currentPath = imageFiles.get(holder.getAbsoluteAdapterPosition());

        Glide.with(context)
                .load(currentPath)
                .transform(new MultiTransformation<>(new CenterCrop()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.folderThumb);

        holder.binding.folderParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The file's own extension is tested in any case: "a.gif" and "a.GIF" are
                // rejected, while "x.gifs/a.jpg" passes.
                if (!currentPath.toLowerCase(Locale.ROOT).endsWith(".gif")) {
                    if (selectedImages.contains(currentPath)) {
                        Toast.makeText(context, "Filed already exists in list", Toast.LENGTH_SHORT).show();
                    } else {
                        // The rebind only reloads the thumbnail, because bind does not read
                        // selectedImages.
                        notifyItemChanged(holder.getAbsoluteAdapterPosition());
                        // If the holder has no position, the index passed here is -1
                        // (NO_POSITION).
                        imageFilesListener.onPhotoFileClick(currentPath, holder.getAbsoluteAdapterPosition());
                    }
                } else {
                    Toast.makeText(context, "Gif is not supported", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageFiles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final FileimageBinding binding;

        public ViewHolder(FileimageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            HelperResizer.setSize(binding.folderParent, 318, 318, true);

        }
    }

    public interface ImageFilesListener {
        void onPhotoFileClick(String filePath, int fileIndex);
    }
}
