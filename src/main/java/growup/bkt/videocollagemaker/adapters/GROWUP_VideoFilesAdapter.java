/*
 * Lists video files from a path list supplied by the caller and draws each one as a center-cropped
 * thumbnail that Glide loads from the file. A tap hands the listener the file's absolute path
 * together with the row index. videolist is public and is the same list object the caller passed
 * in. Changes made through either side are therefore seen by both, and the adapter shows them only
 * after a notify call.
 */
package growup.bkt.videocollagemaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;
import java.util.ArrayList;

public class GROWUP_VideoFilesAdapter extends RecyclerView.Adapter<GROWUP_VideoFilesAdapter.ViewHolder> {

    public ArrayList<String> videolist;
    private Context context;
    private VideoFilesClickEventListener videoFilesClickEventListener;

    public interface VideoFilesClickEventListener{
        void onVideoFileClick(String videoPath, int position);
    }

    public GROWUP_VideoFilesAdapter(Context context, VideoFilesClickEventListener videoFilesClickEventListener, ArrayList<String> videolist) {
        this.context = context;
        this.videolist = videolist;
        this.videoFilesClickEventListener = videoFilesClickEventListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.growup_fileimage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The File is built once per bind and captured by the click listener below, so a tap
        // always reports the entry this row was bound with.
        final File file = new File(videolist.get(position));
        Glide.with(context).load(file)
                .transform(new MultiTransformation(new CenterCrop())).into(holder.videoThumb);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAbsolutePath leaves an absolute entry unchanged and resolves a relative one
                // such as "movies/a.mp4" against the working directory. The position is the one
                // from bind time.
                videoFilesClickEventListener.onVideoFileClick(file.getAbsolutePath(),position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return videolist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView videoThumb;
        ViewHolder(@NonNull View itemView) {
            super(itemView);

            videoThumb = itemView.findViewById(R.id.folderThumb);
            // The same value, 346, is passed for both dimensions of the thumbnail.
            HelperResizer.setSize(videoThumb,346,346,true);
        }
    }

}
