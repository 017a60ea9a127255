/*
 * Shows video folders as Bucket items, each row carrying a name, a rounded thumbnail and an
 * overlay marking the selected folder. A single selected index lives in the adapter. A tap on a
 * thumbnail updates that index, redraws every row so only the tapped one shows the selected
 * overlay, and then tells the listener which bucket and index were chosen. The Bucket list is held
 * as the caller passed it.
 */
package growup.bkt.videocollagemaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.Bucket;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.ArrayList;

public class GROWUP_VideoFolderAdapter extends RecyclerView.Adapter<GROWUP_VideoFolderAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Bucket> videoFolders;
    private VideoFolderListener videoFolderListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first folder shows as selected before
     * any tap; with an empty list no row matches.
     */
    private int selectedFolder = 0;


    public interface VideoFolderListener{
        void onFolderClick(Bucket bucket,int position);
    }

    public GROWUP_VideoFolderAdapter(Context context, ArrayList<Bucket> videoFolders, VideoFolderListener videoFolderListener) {
        this.context = context;
        this.videoFolders = videoFolders;
        this.videoFolderListener = videoFolderListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.folderimage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The overlay is set on every bind in both branches, because a recycled holder still shows
        // whatever drawable its previous row set.
        if (selectedFolder == position)
            holder.folderOverlay.setImageResource(R.drawable.folder_select);
        else
            holder.folderOverlay.setImageResource(R.drawable.folder_unselect);

        final Bucket currentBucket = videoFolders.get(position);
        holder.folderNameText.setText(currentBucket.getName());

        // The thumbnail is loaded from the bucket's path, cropped to fill and given corners of
        // radius 20.
        Glide.with(context).load(currentBucket.getPath())
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)))
                .transition(DrawableTransitionOptions.withCrossFade()).into(holder.folderThumb);

        // Only the thumbnail reacts to taps, not the name text or the rest of the row.
        holder.folderThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // notifyDataSetChanged rebinds every row. Moving the selection from 0 to 2, for
                // example, switches row 0 to folder_unselect and row 2 to folder_select in one
                // pass. The listener runs after the highlight has already changed.
                selectedFolder = position;
                notifyDataSetChanged();

                videoFolderListener.onFolderClick(currentBucket,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return videoFolders.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView folderNameText;
        ImageView folderThumb, folderOverlay;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            folderNameText = itemView.findViewById(R.id.folderNameText);
            folderThumb = itemView.findViewById(R.id.folderThumb);
            folderOverlay = itemView.findViewById(R.id.folderOverlay);

            HelperResizer.setSize(folderThumb,230,230,true);
            HelperResizer.setSize(folderOverlay,230,230,true);

        }
    }

}
