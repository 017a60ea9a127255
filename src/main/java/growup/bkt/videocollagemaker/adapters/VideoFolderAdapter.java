/*
 * Lists media folders as Bucket entries, each with a name, a rounded thumbnail loaded from the
 * bucket's path and a selected or unselected overlay. selectedFolder marks one position and starts
 * at the first folder. A tap moves it, rebinds every row and then tells VideoFolderListener which
 * bucket was picked. Only the inner folderParent view takes clicks, not the whole row.
 */
package growup.bkt.videocollagemaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class VideoFolderAdapter extends RecyclerView.Adapter<VideoFolderAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Bucket> videoFolders;
    private VideoFolderListener videoFolderListener;
    /**
     * Starts at 0, so the first folder shows as selected before any tap.
     */
    private int selectedFolder = 0;

    public VideoFolderAdapter(Context context, ArrayList<Bucket> videoFolders, VideoFolderListener videoFolderListener) {
        this.context = context;
        this.videoFolders = videoFolders;
        this.videoFolderListener = videoFolderListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FolderimageBinding folderimageBinding = FolderimageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(folderimageBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bucket is read through the holder's absolute position rather than the position
        // parameter; during a normal bind both are equal.
        Bucket currentBucket = videoFolders.get(holder.getAbsoluteAdapterPosition());

        // The overlay shows folder_select for the selected position and folder_unselect for every
        // other row.
        if (selectedFolder == holder.getAbsoluteAdapterPosition()) {
            holder.binding.folderOverlay.setImageResource(R.drawable.folder_select);
        } else {
            holder.binding.folderOverlay.setImageResource(R.drawable.folder_unselect);
        }
        holder.binding.folderNameText.setText(currentBucket.getName());
        // Corner radius is 20, scaled by HelperResizer.setWidth, and is applied after CenterCrop.
        Glide.with(context).load(currentBucket.getPath())
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(HelperResizer.setWidth(20))))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.folderThumb);
        holder.binding.folderParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is updated and all rows rebound before the listener runs. The bucket
                // passed to the listener is the one captured at bind time, and the position the
                // one read before the refresh, which leaves the holder without one.
                selectedFolder = holder.getAbsoluteAdapterPosition();
                notifyDataSetChanged();
                videoFolderListener.onFolderClick(currentBucket, selectedFolder);
            }
        });


    }

    @Override
    public int getItemCount() {
        return this.videoFolders.size();
    }

    /**
     * Interface class to handle the onClick of video folder
     */
    public interface VideoFolderListener {
        void onFolderClick(Bucket bucket, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final FolderimageBinding binding;

        public ViewHolder(FolderimageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Row is 280 by 300, thumbnail area is 207 square and overlay icon is 42 square, all
            // set once per holder.
            HelperResizer.setSize(binding.getRoot(), 280, 300, true);
            HelperResizer.setSize(binding.folderParent, 207, 207, true);
            HelperResizer.setSize(binding.folderOverlay, 42, 42, true);

        }
    }

}
