/*
 * Offers five fixed aspect ratios as tappable icons, with one entry highlighted as selected. The
 * labels in ratioArrayList only set the item count. Each position's icon comes from a switch on
 * position, so list order and switch cases must stay aligned. A tap records the position as
 * selected, tells the listener and rebinds every row so the highlight moves.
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

import java.util.ArrayList;

public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.ViewHolder> {
    /**
     * Only the size of this list is used in this class; the icon for each position is chosen in
     * onBindViewHolder.
     */
    ArrayList<String> ratioArrayList = new ArrayList<>();
    RatioClickEventListener ratioClickEventListener;
    /**
     * Position of the highlighted ratio. It starts at 0, the 1:1 entry.
     */
    int selectedItem = 0;


    public RatioAdapter(RatioClickEventListener ratioClickEventListener) {
        this.ratioClickEventListener = ratioClickEventListener;
        // Order matters: position 0 is 1:1, 1 is 16:9, 2 is 9:16, 3 is 4:3 and 4 is 3:4. This
        // matches the switch cases and the position passed to onRatioClick.
        ratioArrayList.add("1:1");
        ratioArrayList.add("16:9");
        ratioArrayList.add("9:16");
        ratioArrayList.add("4:3");
        ratioArrayList.add("3:4");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ratio_item, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RatioAdapter.ViewHolder holder, int position) {
        // Only the selected row shows its background; every other row hides it with GONE.
        if (holder.getAbsoluteAdapterPosition() == selectedItem) {
            holder.ratioBackground.setVisibility(View.VISIBLE);
        } else {
            holder.ratioBackground.setVisibility(View.GONE);
        }

        // A position outside 0 to 4 matches no case and gets no icon loaded.
        switch (holder.getAbsoluteAdapterPosition()) {
            case 0:
                Glide.with(holder.itemView)
                        .load(R.drawable.one_one_ratio)
                        .into(holder.ratioButton);
                break;
            case 1:
                Glide.with(holder.itemView)
                        .load(R.drawable.sixteen_nine_ratio)
                        .into(holder.ratioButton);
                break;
            case 2:
                Glide.with(holder.itemView)
                        .load(R.drawable.nine_sixteen_ratio)
                        .into(holder.ratioButton);
                break;
            case 3:
                Glide.with(holder.itemView)
                        .load(R.drawable.four_three_ratio)
                        .into(holder.ratioButton);
                break;
            case 4:
                Glide.with(holder.itemView)
                        .load(R.drawable.three_four_ratio)
                        .into(holder.ratioButton);
                break;
        }

        holder.ratioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Set the selected item
                selectedItem = holder.getAbsoluteAdapterPosition();

                // The listener gets the same position just stored as selected.
                // notifyDataSetChanged then redraws every row, which clears the previous
                // highlight.
                ratioClickEventListener.onRatioClick(holder.getAbsoluteAdapterPosition());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return ratioArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ratioBackground;
        ImageView ratioButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ratioBackground = itemView.findViewById(R.id.ratioBackground);
            ratioButton = itemView.findViewById(R.id.ratioItemButton);

            // Set size
            setSize();

        }

        /**
         * Sets size relative to the device resolution
         */
        private void setSize() {


            // Background is 72 by 72 and button is 237 by 237, set once per holder.
            HelperResizer.setSize(ratioBackground, 72, 72, true);
            HelperResizer.setSize(ratioButton, 237, 237, true);
        }
    }

    /**
     * Interface to facilitate click event of ratios.
     */
    public interface RatioClickEventListener {

        void onRatioClick(int position);
    }

}
