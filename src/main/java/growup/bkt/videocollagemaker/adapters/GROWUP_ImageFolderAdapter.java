/*
 * Lists image folders as Bucket objects, each with a name, a rounded thumbnail and a selected or
 * unselected overlay, and tells the caller which folder was tapped. One index, selectedFolder,
 * decides which row shows folder_select. It starts at 0, so the first folder is marked before any
 * tap. A tap sets that index and redraws every row so that only the new row keeps the selected
 * overlay. It then passes the Bucket and position to ImageFolderListener.
 */
package growup.bkt.videocollagemaker.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import growup.bkt.videocollagemaker.utils.Bucket;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.ArrayList;

public class GROWUP_ImageFolderAdapter extends RecyclerView.Adapter<GROWUP_ImageFolderAdapter.ViewHolder> {
    private ArrayList<Bucket> imageFolders;
    private Context context;
    private ImageFolderListener imageFolderListener;
    /**
     * Defaults to 0, so the first row is highlighted before any tap; with an empty list no row
     * matches and nothing is highlighted.
     */
    private int selectedFolder = 0;

    public GROWUP_ImageFolderAdapter(Context context, ArrayList<Bucket> imageFolders, ImageFolderListener imageFolderListener) {
        this.context = context;
        this.imageFolders = imageFolders;
        this.imageFolderListener = imageFolderListener;
    }

    @NonNull
    public GROWUP_ImageFolderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.folderimage, parent, false));
    }

    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull GROWUP_ImageFolderAdapter.ViewHolder holder, final int position) {
        // The Bucket is read once per bind and captured by the click listener, so a tap reports
        // the folder that was bound to this row.
        final Bucket currentBucket = imageFolders.get(position);
        // Check if the current position is the selected position
        if (selectedFolder == position)
            holder.folderOverlay.setImageResource(R.drawable.folder_select);
        else
            holder.folderOverlay.setImageResource(R.drawable.folder_unselect);
        holder.folderNameText.setText(currentBucket.getName());
        // Rounded corners and center crop
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load(currentBucket.getPath())
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(HelperResizer.setWidth(20))));
        drawableRequestBuilder.transition(DrawableTransitionOptions.withCrossFade()).into(holder.folderThumb);

        holder.folderParent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectedFolder = position;
                // The whole data set is refreshed because the previous index is not kept; with 10
                // folders a tap rebinds all 10 rows to move the overlay.
                notifyDataSetChanged();
                imageFolderListener.onFolderClick(currentBucket, position);
            }
        });
    }

    public int getItemCount() {
        return imageFolders.size();
    }

    public interface ImageFolderListener {
        void onFolderClick(Bucket folder, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView folderNameText;
        ImageView folderOverlay;
        ImageView folderThumb;
        RelativeLayout folderParent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            folderNameText = itemView.findViewById(R.id.folderNameText);
            // Overlay used to mark the selected folder
            folderOverlay = itemView.findViewById(R.id.folderOverlay);
            folderThumb = itemView.findViewById(R.id.folderThumb);
            folderParent = itemView.findViewById(R.id.folderParent);
            // Thumbnail and overlay get the same 230 by 230 size so the overlay matches the
            // thumbnail it sits over.
            HelperResizer.setSize(folderThumb, 230, 230, true);
            HelperResizer.setSize(folderOverlay, 230, 230, true);
        }
    }
}
