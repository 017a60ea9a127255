/*
 * Shows a grid of center-cropped thumbnails for a list of video file paths, loaded by Glide with
 * the adapter's context. A tap reports the file's absolute path and bound position through
 * VideoFilesClickEventListener. videolist is public and held by reference, so the owner can change
 * its contents and then notify the adapter.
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

import growup.bkt.videocollagemaker.databinding.FileimageBinding;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;
import java.util.ArrayList;

public class VideoFilesAdapter extends RecyclerView.Adapter<VideoFilesAdapter.ViewHolder> {
    public ArrayList<String> videolist;
    private Context context;
    private VideoFilesClickEventListener videoFilesClickEventListener;

    public VideoFilesAdapter(Context context, VideoFilesClickEventListener videoFilesClickEventListener, ArrayList<String> arrayList) {
        this.context = context;
        this.videolist = arrayList;
        this.videoFilesClickEventListener = videoFilesClickEventListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FileimageBinding filesImageBinding = FileimageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(filesImageBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File file = new File(this.videolist.get(position));
        // A MultiTransformation holding a single CenterCrop crops each thumbnail to fill its cell.
        Glide.with(context).load(file).transform(new MultiTransformation<>(new CenterCrop())).into(holder.binding.folderThumb);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports getAbsolutePath, so a stored relative path is resolved before it reaches
                // the listener.
                videoFilesClickEventListener.onVideoFileClick(file.getAbsolutePath(), position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.videolist.size();
    }

    public interface VideoFilesClickEventListener {
        void onVideoFileClick(String path, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final FileimageBinding binding;

        public ViewHolder(@NonNull FileimageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The parent cell is sized 318 by 318, once per holder.
            HelperResizer.setSize(binding.folderParent, 318, 318, true);

        }
    }
}
