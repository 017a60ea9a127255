/*
 * Shows audio folder buckets by name, with a selection marker on exactly one row. selectedFolder
 * starts at 0, so the first row is marked before any tap. A tap moves the marker by refreshing the
 * old and the new rows, then reports the bucket and position to ImageFolderListener.
 */
package growup.bkt.videocollagemaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.Bucket;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.ArrayList;

public class AudioFolderAdapter extends RecyclerView.Adapter<AudioFolderAdapter.ViewHolder> {

    private ArrayList<Bucket> audioFolders;
    private ImageFolderListener imageFolderListener;
    private Context context;
    /**
     * Index of the marked row; it is not checked against the list size, so an empty list simply
     * marks nothing.
     */
    private int selectedFolder = 0;


    public AudioFolderAdapter(Context context, ArrayList<Bucket> audioFolders, ImageFolderListener imageFolderListener) {
        this.context = context;
        this.audioFolders = audioFolders;
        this.imageFolderListener = imageFolderListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.audio_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (selectedFolder == position) {
            holder.folderSelectedView.setVisibility(View.VISIBLE);
        } else {
            holder.folderSelectedView.setVisibility(View.GONE);
        }

        final Bucket currentBucket = audioFolders.get(position);

        holder.audioText.setText(currentBucket.getName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old row is refreshed before the index changes, so its rebind sees it as
                // unselected and hides the marker.
                notifyItemChanged(selectedFolder);

                selectedFolder = position;
                notifyItemChanged(position);

                // The listener is called even when the already-selected folder is tapped again.
                imageFolderListener.onFolderClick(currentBucket, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return audioFolders.size();
    }


    public interface ImageFolderListener {
        void onFolderClick(Bucket bucket, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout parentConstraint;
        ImageView folderSelectedView, iconBackground;
        TextView audioText;

        ViewHolder(View itemView) {

            super(itemView);
            parentConstraint = itemView.findViewById(R.id.parentConstraint);

            folderSelectedView = itemView.findViewById(R.id.folderSelectedImaged);
            iconBackground = itemView.findViewById(R.id.iconBackground);

            audioText = itemView.findViewById(R.id.audioTextView);


            // Every row gets the same cell, icon-background and marker sizes once, when the holder
            // is created.
            HelperResizer.setSize(parentConstraint, 356, 378, true);
            HelperResizer.setSize(iconBackground, 356, 256, true);
            HelperResizer.setSize(folderSelectedView, 54, 54, true);

        }
    }
}
