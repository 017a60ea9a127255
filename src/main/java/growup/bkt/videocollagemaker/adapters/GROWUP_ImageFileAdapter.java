/*
 * Shows a photo grid for picking images, loading each path as a center-cropped thumbnail with a
 * cross-fade, and filters taps before forwarding them. A tap on a path ending in ".gif" or on a
 * path already in selectedImages only shows a toast. Any other tap rebinds the row and calls
 * ImageFilesListener with the path and position. The adapter reads the imageFiles and
 * selectedImages lists it is given but never changes them, so the duplicate check only sees paths
 * the caller adds to selectedImages itself.
 */
package growup.bkt.videocollagemaker.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.ArrayList;
import java.util.Locale;

public class GROWUP_ImageFileAdapter extends RecyclerView.Adapter<GROWUP_ImageFileAdapter.ViewHolder> {
    private ArrayList<String> imageFiles;
    private Context context;
    private ImageFilesListener imageFilesListener;
    /**
     * Same list object the caller passed in, so paths the caller adds later are seen by the
     * duplicate check on the next tap.
     */
    private ArrayList<String> selectedImages;

    public GROWUP_ImageFileAdapter(Context context, ArrayList<String> imageFiles, ArrayList<String> selectedImages, ImageFilesListener imageFilesListener) {
        this.selectedImages = selectedImages;
        this.context = context;
        this.imageFiles = imageFiles;
        this.imageFilesListener = imageFilesListener;
    }

    @NonNull
    @Override
    public GROWUP_ImageFileAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.growup_fileimage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GROWUP_ImageFileAdapter.ViewHolder holder, final int adapterPosition) {
        // The path is read once per bind and captured by the click listener, so a tap reports the
        // file bound to this row.
        final String currentPath = this.imageFiles.get(adapterPosition);
        // A MultiTransformation holding only CenterCrop crops the bitmap to fill the thumbnail;
        // the same builder then gets the cross-fade and its target.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this.context).load(currentPath).transform(new MultiTransformation<Bitmap>(new CenterCrop()));
        drawableRequestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        drawableRequestBuilder.into(holder.folderThumb);
        holder.folderParent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The file's own extension is tested in any case: "a.gif" and "a.GIF" are
                // rejected, while "x.gifs/a.jpg" passes.
                if (currentPath.toLowerCase(Locale.ROOT).endsWith(".gif"))
                    Toast.makeText(context, "Gif is not supported", Toast.LENGTH_SHORT).show();
                else {
                    // The match is by exact string, so the same file written as a different path
                    // string is not caught.
                    if (selectedImages.contains(currentPath)){
                        Toast.makeText(context, "Filed already exists in list", Toast.LENGTH_SHORT).show();
                    } else {
                        // Rebinds this row first, then hands the path and its bind-time position
                        // to the listener.
                        notifyItemChanged(adapterPosition);
                        imageFilesListener.onPhotoFileClick(currentPath, adapterPosition);
                    }
                }
            }
        });
    }

    public int getItemCount() {
        return this.imageFiles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView folderThumb;
        RelativeLayout folderParent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            folderThumb = itemView.findViewById(R.id.folderThumb);
            folderParent = itemView.findViewById(R.id.folderParent);
            HelperResizer.setSize(folderThumb, 346, 346, true);
        }
    }

    public interface ImageFilesListener {
        void onPhotoFileClick(String filePath, int position);
    }
}
