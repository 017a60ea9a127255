/*
 * Offers five fixed aspect ratios as image buttons and reports the tapped one by index. The ratio
 * strings only set the item count. The image for each row comes from a switch on position, so the
 * list order and the switch cases must stay in step. selectedItem starts at 0, so "1:1" is
 * highlighted first. A tap updates selectedItem, informs RatioClickEventListener, then redraws all
 * rows to move the highlight.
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

public class GROWUP_RatioAdapter extends RecyclerView.Adapter<GROWUP_RatioAdapter.ViewHolder>{
    ArrayList<String> ratioArrayList =  new ArrayList<>();
    RatioClickEventListener ratioClickEventListener;
    /**
     * Index of the highlighted ratio in constructor order: 0 is "1:1", 1 "16:9", 2 "9:16", 3 "4:3"
     * and 4 "3:4".
     */
    int selectedItem = 0;

    public GROWUP_RatioAdapter(RatioClickEventListener ratioClickEventListener) {
        this.ratioClickEventListener = ratioClickEventListener;
        ratioArrayList.add("1:1");
        ratioArrayList.add("16:9");
        ratioArrayList.add("9:16");
        ratioArrayList.add("4:3");
        ratioArrayList.add("3:4");
    }

    @NonNull
    @Override
    public GROWUP_RatioAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ratio_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GROWUP_RatioAdapter.ViewHolder holder, final int position) {
        // The background image alone marks the selection: sticker_press_square for the chosen
        // index, sticker_unpress_square for all others.
        if (position == selectedItem)
            holder.ratioBackground.setImageResource(R.drawable.sticker_press_square);
        else
        holder.ratioBackground.setImageResource(R.drawable.sticker_unpress_square);
        // Cases 0 to 4 match the constructor's list order; a position outside them loads no image,
        // so each added ratio string also needs a case here.
        switch (position) {
            case 0:
                Glide.with(holder.itemView).load(R.drawable.one_one_ratio).into(holder.ratioButton);
                break;
            case 1:
                Glide.with(holder.itemView).load(R.drawable.sixteen_nine_ratio).into(holder.ratioButton);
                break;
            case 2:
                Glide.with(holder.itemView).load(R.drawable.nine_sixteen_ratio).into(holder.ratioButton);
                break;
            case 3:
                Glide.with(holder.itemView).load(R.drawable.four_three_ratio).into(holder.ratioButton);
                break;
            case 4:
                Glide.with(holder.itemView).load(R.drawable.three_four_ratio).into(holder.ratioButton);
                break;
        }
        // Only ratioButton takes the tap; ratioBackground has no listener of its own.
        holder.ratioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = position;
                // The listener runs before the redraw and receives the bind-time position, which
                // indexes the ratio order above.
                ratioClickEventListener.onRatioClick(position);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return ratioArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ratioButton,ratioBackground;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ratioBackground = itemView.findViewById(R.id.ratioBackground);
            ratioButton = itemView.findViewById(R.id.ratioItemButton);
            HelperResizer.setSize(ratioButton,178,146,true);
            HelperResizer.setSize(ratioBackground,188,158,true);
        }
    }

    public interface RatioClickEventListener {
        void onRatioClick(int ratioPosition);
    }
}
