/*
 * Lists saved creations from a list of file paths, showing a rounded thumbnail, the file name and
 * a readable size for each. The play icon is shown on every row or on none. Taps are routed by
 * extension: paths ending in ".mp4" go to onVideoClick and all others go to onImageClick, each
 * with the position and absolute path. The adapter keeps the caller's list object and removeItemAt
 * deletes from it directly, so the caller and the adapter share one list.
 */
package growup.bkt.videocollagemaker.adapters;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class GROWUP_MyCreationAdapter extends RecyclerView.Adapter<GROWUP_MyCreationAdapter.ViewHolder>{
    ArrayList<String> creationFiles;
    MyCreationVideoClick myCreationVideoClick;
    /**
     * Set once in the constructor and applied to every row alike, whatever the file type.
     */
    boolean shouldShowPlayButton;
    public GROWUP_MyCreationAdapter(ArrayList<String> creationFiles, MyCreationVideoClick myCreationVideoClick, boolean shouldShowPlayButton) {
        this.creationFiles = creationFiles;
        this.myCreationVideoClick = myCreationVideoClick;
        this.shouldShowPlayButton = shouldShowPlayButton;
    }

    @NonNull
    @Override
    public GROWUP_MyCreationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.growup_creation_video_item,parent,false);
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull GROWUP_MyCreationAdapter.ViewHolder holder, final int position) {
        if (shouldShowPlayButton)
            holder.videoPlayIcon.setVisibility(View.VISIBLE);
        else
            holder.videoPlayIcon.setVisibility(View.GONE);

        // One File built from the stored path feeds the Glide load, the name and size labels, and
        // the click routing.
        final File file = new File(creationFiles.get(position));
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(holder.itemView).load(file)
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(),new RoundedCorners(HelperResizer.setWidth(15))));
        drawableRequestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        drawableRequestBuilder.into(holder.videoImageView);
        holder.videoTextView.setText(file.getName());
        // file.length() returns 0 for a missing file, which shows as "0.00 Bytes".
        holder.videoSizeTextView.setText(formatSize(file.length()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is case-sensitive, so "clip.MP4" is sent to onImageClick.
                if (file.getAbsolutePath().endsWith(".mp4")){
                    myCreationVideoClick.onVideoClick(position,file.getAbsolutePath());
                }else {
                    myCreationVideoClick.onImageClick(position, file.getAbsolutePath());

                }

            }
        });
    }

    /**
     * Divides by 1024 at each step and picks the largest unit whose value is above 1, with two
     * decimals. For example, 1536 bytes gives kb 1.5, shown as "1.50 KB", and 5242880 gives mb
     * 5.0, shown as "5.00 MB". The test is strictly greater than 1, so exactly 1024 bytes stays
     * "1024.00 Bytes". DecimalFormat follows the default locale, so the decimal mark may be a
     * comma.
     */
    String formatSize(long size) {
        // Convert from bytes to larger units
        double kb = size / 1024.0;
        double mb = (kb / 1024);
        double gb = (mb / 1024);
        double tb = (gb / 1024);
        DecimalFormat format = new DecimalFormat("0.00");
        return tb > 1 ? format.format(tb).concat(" TB") : gb > 1 ? format.format(gb).concat(" GB") : mb > 1 ? format.format(mb).concat(" MB") : kb > 1 ? format.format(kb).concat(" KB") : format.format(size).concat(" Bytes");
    }

    @Override
    public int getItemCount() {
        return creationFiles.size();
    }

    public void removeItemAt(int position) {
        // This also removes the path from the caller's list, since it is the same object; position
        // must be in range or ArrayList throws.
        creationFiles.remove(position);
        notifyItemRemoved(position);
        // Rebinds the later rows so their click listeners capture the new, shifted positions; a
        // moved row would otherwise still report its old index.
        notifyItemRangeChanged(position, creationFiles.size());
    }

    public interface MyCreationVideoClick{
        void onVideoClick(int position, String filePath);
        void onImageClick(int position, String filePath);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView videoImageView, videoPlayIcon;
        TextView videoTextView,videoSizeTextView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            videoPlayIcon = itemView.findViewById(R.id.videoPlayIcon);
            videoImageView = itemView.findViewById(R.id.videImageView);
            videoTextView = itemView.findViewById(R.id.videoNameText);
            videoSizeTextView = itemView.findViewById(R.id.videoSizeText);
            setSize();
        }
        private void setSize(){
            HelperResizer.setSize(videoImageView,334,310,true);
            HelperResizer.setSize(videoPlayIcon,70,70,true);
            HelperResizer.setSize(videoTextView,334,43,true);
            HelperResizer.setSize(videoSizeTextView,334,43,true);
            HelperResizer.setMargins(videoPlayIcon,0,22,22,0);
        }
    }
}
