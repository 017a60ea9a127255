/*
 * Lists saved creation files by path as rounded, center-cropped thumbnails that Glide loads from
 * each file. A tap routes the path to onVideoClick when it ends in ".mp4" and to onImageClick
 * otherwise, each with the bound position. removeItemAt lets the owner drop an entry with a
 * removal animation. The caller's list is used directly, so a removal also changes that list.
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
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyCreationAdapter extends RecyclerView.Adapter<MyCreationAdapter.ViewHolder> {
    ArrayList<String> creationFiles;
    MyCreationVideoClick myCreationVideoClick;
    boolean shouldShowPlayButton;

    public MyCreationAdapter(ArrayList<String> creationFiles, MyCreationVideoClick myCreationVideoClick, boolean shouldShowPlayButton) {
        this.creationFiles = creationFiles;
        this.myCreationVideoClick = myCreationVideoClick;
        this.shouldShowPlayButton = shouldShowPlayButton;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creation_video_item, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCreationAdapter.ViewHolder holder, int position) {
        // Each path string becomes a File, and the same Glide request is used whether it is a
        // video or an image.
        File file = new File(creationFiles.get(position));
        Glide.with(holder.itemView)
                .load(file)
                .transform(new MultiTransformation(
                                new CenterCrop(), new RoundedCorners(HelperResizer.setWidth(15))
                        )
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.videoImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the lowercase ".mp4" suffix counts as video. A path ending in ".MP4" or any
                // other extension goes to onImageClick.
                if (file.getAbsolutePath().endsWith(".mp4")) {
                    myCreationVideoClick.onVideoClick(position, file.getAbsolutePath());
                } else {
                    myCreationVideoClick.onImageClick(position, file.getAbsolutePath());
                }
            }
        });


    }

    /**
     * Picks the largest unit whose value is above 1, dividing by 1024 at each step and formatting
     * to two decimals. For example, 1536 gives k = 1.5 and returns "1.50 KB". Exactly 1024 gives k
     * = 1, which is not above 1, so it returns "1024.00 Bytes".
     */
    String formatSize(long length) {
        double b = length;
        double k = b / 1024.0;
        double m = ((b / 1024.0) / 1024.0);
        double g = (((b / 1024.0) / 1024.0) / 1024.0);
        double t = ((((b / 1024.0) / 1024.0) / 1024.0) / 1024.0);

        DecimalFormat dec = new DecimalFormat("0.00");
        if (t > 1) {
            return dec.format(t).concat(" TB");
        } else if (g > 1) {
            return dec.format(g).concat(" GB");
        } else if (m > 1) {
            return dec.format(m).concat(" MB");
        } else if (k > 1) {
            return dec.format(k).concat(" KB");
        } else {
            return dec.format(b).concat(" Bytes");
        }

    }

    @Override
    public int getItemCount() {
        return creationFiles.size();
    }

    /**
     * Removes from the backing list first, then notifies the removal and rebinds the items from
     * pos onward so their click listeners capture their new positions. A pos outside the list
     * throws IndexOutOfBoundsException.
     */
    public void removeItemAt(int pos) {
        creationFiles.remove(pos);
        this.notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, creationFiles.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView videoImageView;
        ConstraintLayout mainCl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            videoImageView = itemView.findViewById(R.id.videImageView);
            mainCl = itemView.findViewById(R.id.mainCl);

            // Set size
            setSize();

        }

        /**
         * The cell is sized 477 by 477 through HelperResizer, once per holder.
         */
        private void setSize() {
            HelperResizer.setSize(mainCl, 477, 477, true);
        }
    }

    /**
     * Both callbacks get the bind-time position and the file's absolute path.
     */
    public interface MyCreationVideoClick {
        void onVideoClick(int position, String filePath);
        void onImageClick(int position, String filePath);
    }

}
