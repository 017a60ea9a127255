/*
 * Holds an in-memory list of chosen image paths and shows each one as a rounded, center-cropped
 * thumbnail with a remove button. Paths enter only through addImage and leave only through a tap
 * on a row's remove button. That tap deletes the entry here first and then reports its position
 * and path to the listener given at construction. The caller's own list must therefore drop the
 * same entry to stay in step with this one.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import growup.bkt.videocollagemaker.R;

import java.util.ArrayList;

public class GROWUP_SelectedImageAdapter extends RecyclerView.Adapter<GROWUP_SelectedImageAdapter.ViewHolder> {

    private Context context;
    private SelectedImageEventListener selectedImageEventListener;

    /**
     * Called after a row is removed, with that row's position at the tap and its path, so the
     * caller can drop the same entry on its side.
     */
    public interface SelectedImageEventListener{
        void onRemoveClick(int position,String path);
    }

    /**
     * Starts empty, so getItemCount is zero until addImage is called; the order of additions is
     * the display order.
     */
    private ArrayList<String> imageFiles = new ArrayList<>();

    public GROWUP_SelectedImageAdapter(Context context, SelectedImageEventListener selectedImageEventListener) {
        this.context = context;
        this.selectedImageEventListener = selectedImageEventListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.growup_selected_images, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Glide crops the image to fill the view, then rounds its corners with radius 10, and
        // cross-fades it in once loaded.
        String currentPath = imageFiles.get(position);
        Glide.with(context).load(currentPath)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)))
                .transition(DrawableTransitionOptions.withCrossFade()).into(holder.selectedImageThumb);

        // The path is the one captured when this row was bound; the position is the row's
        // current one, as an earlier removal may have moved it. A row already removed is skipped.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, getItemCount());
                // Later entries shift down by one here: tapping the row at index 3 removes entry
                // 3, and the entry that was at 4 becomes 3.
                imageFiles.remove(position);
                // The listener sees the list already shortened, with the position the entry had
                // before removal.
                selectedImageEventListener.onRemoveClick(position,currentPath);
            }
        });

    }

    @Override
    public int getItemCount() {
        return imageFiles.size();
    }

    /**
     * Appends to the end of the list; no notify call is made here, so the new row shows once the
     * caller refreshes the adapter.
     */
    public void addImage(String imagePath){
        imageFiles.add(imagePath);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Looked up once per inflated row and reused each time the holder is bound to another
         * path.
         */
        ImageView removeButton,selectedImageThumb;
        ViewHolder(@NonNull View itemView) {
            super(itemView);

            removeButton = itemView.findViewById(R.id.removeButton);
            selectedImageThumb = itemView.findViewById(R.id.selectedImageThumb);
        }
    }

}
