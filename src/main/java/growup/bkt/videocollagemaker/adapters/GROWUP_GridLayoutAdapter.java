/*
 * Lists collage grid layouts as thumbnails that Glide loads from the app's "grids" asset folder,
 * and reports the tapped index. The caller's array of file names sets both the item count and the
 * image URIs. The listener receives only the position, so the caller must map it back to the same
 * array.
 */
package growup.bkt.videocollagemaker.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.HelperResizer;

public class GROWUP_GridLayoutAdapter extends RecyclerView.Adapter<GROWUP_GridLayoutAdapter.ViewHolder> {
    String[] gridItemFilePath;
    OnGridItemClickListener onGridItemClickListener;

    public GROWUP_GridLayoutAdapter(String[] gridItemFilePath, OnGridItemClickListener onGridItemClickListener) {
        this.gridItemFilePath = gridItemFilePath;
        this.onGridItemClickListener = onGridItemClickListener;
    }

    @NonNull
    @Override
    public GROWUP_GridLayoutAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item,parent,false);
        return new GROWUP_GridLayoutAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GROWUP_GridLayoutAdapter.ViewHolder holder, final int position) {
        String data = "file:///android_asset/grids/"+gridItemFilePath[position];
        // Glide is tied to the item view, so the load follows that view's lifecycle.
        Glide.with(holder.itemView).load(data).into(holder.gridItemImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGridItemClickListener.onGridItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return gridItemFilePath.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView backgroundImageView,gridItemImageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // backgroundImageView is never loaded in this adapter, so how it looks comes from the
            // grid_item layout; only its size is set here.
            backgroundImageView = itemView.findViewById(R.id.backgroundImageView);
            gridItemImageView = itemView.findViewById(R.id.gridItemImageView);
            HelperResizer.setSize(backgroundImageView,314,314,true);
            HelperResizer.setSize(gridItemImageView,197,197,true);
        }
    }

    public interface OnGridItemClickListener{
        void onGridItemClick(int position);
    }
}
