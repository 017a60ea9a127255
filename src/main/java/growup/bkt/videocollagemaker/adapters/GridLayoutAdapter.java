/*
 * Shows one grid thumbnail per entry of a file-name array, loaded from the "grids" asset folder,
 * and reports the clicked index to OnGridItemClickListener. No selection is kept, so rows look the
 * same whatever was clicked.
 */
package growup.bkt.videocollagemaker.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.databinding.GridItemBinding;
import growup.bkt.videocollagemaker.utils.HelperResizer;

public class GridLayoutAdapter extends RecyclerView.Adapter<GridLayoutAdapter.ViewHolder> {

    /**
     * Stored as passed in; its length sets the item count.
     */
    String gridItemFilePath[];
    OnGridItemClickListener onGridItemClickListener;

    public GridLayoutAdapter(String[] gridItemFilePath, OnGridItemClickListener onGridItemClickListener) {
        this.gridItemFilePath = gridItemFilePath;
        this.onGridItemClickListener = onGridItemClickListener;
    }

    public interface OnGridItemClickListener {
        void onGridItemClick(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(GridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridLayoutAdapter.ViewHolder holder, int position) {
        String imagePath = "file:///android_asset/grids/" + gridItemFilePath[holder.getAdapterPosition()];
        Glide.with(holder.itemView)
                .load(imagePath)
                .into(holder.binding.gridItemImageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at click time, so it is -1 (NO_POSITION) if the holder has
                // already lost its position.
                onGridItemClickListener.onGridItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return gridItemFilePath.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final GridItemBinding binding;

        public ViewHolder(GridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Both image views are sized once for each holder created, not on every bind.
            HelperResizer.setSize(binding.backgroundImageView, 314, 314, true);
            HelperResizer.setSize(binding.gridItemImageView, 197, 197, true);

        }
    }
}
