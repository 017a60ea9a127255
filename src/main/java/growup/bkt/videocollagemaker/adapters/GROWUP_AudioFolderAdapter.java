/*
 * Shows audio folders (Bucket items) as tiles, with a marker on the selected one. The first tile
 * starts out selected. A tap moves the marker and reports the bucket and its position to the
 * ImageFolderListener.
 */
package growup.bkt.videocollagemaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.Bucket;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.ArrayList;

public class GROWUP_AudioFolderAdapter extends RecyclerView.Adapter<GROWUP_AudioFolderAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Bucket> audioFolders;
    private ImageFolderListener imageFolderListener;
    /**
     * Starting at 0 marks the first tile before any tap. An empty list simply shows no tiles.
     */
    private int selectedFolder = 0;


    public GROWUP_AudioFolderAdapter(Context context, ArrayList<Bucket> audioFolders, ImageFolderListener imageFolderListener) {
        this.context = context;
        this.audioFolders = audioFolders;
        this.imageFolderListener = imageFolderListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.audio_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (selectedFolder == position) {
            holder.folderSelectedView.setVisibility(View.VISIBLE);
        } else {
            holder.folderSelectedView.setVisibility(View.GONE);
        }
        final Bucket currentBucket = audioFolders.get(position);
        holder.audioText.setText(currentBucket.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old position is notified before it is overwritten, so the old and new tiles
                // both rebind. Tapping the selected tile again just rebinds that one tile twice.
                notifyItemChanged(selectedFolder);
                selectedFolder = position;
                notifyItemChanged(position);
                imageFolderListener.onFolderClick(currentBucket, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return audioFolders.size();
    }

    /**
     * Holds the tile views and sizes the tile, its icon background and the selection marker.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout parentConstraint;
        ImageView folderSelectedView;
        ImageView iconBackground;
        TextView audioText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            parentConstraint = itemView.findViewById(R.id.parentConstraint);
            folderSelectedView = itemView.findViewById(R.id.folderSelectedImaged);
            iconBackground = itemView.findViewById(R.id.iconBackground);
            audioText = itemView.findViewById(R.id.audioTextView);
            HelperResizer.setSize(parentConstraint, 356, 378, true);
            HelperResizer.setSize(iconBackground, 356, 256, true);
            HelperResizer.setSize(folderSelectedView, 54, 54, true);
        }
    }

    /**
     * Gets the tapped bucket and its adapter position after the selection marker has moved.
     */
    public interface ImageFolderListener {
        void onFolderClick(Bucket bucket, int position);
    }

}
