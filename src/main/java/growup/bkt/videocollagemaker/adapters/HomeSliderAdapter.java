/*
 * Fills a slider of promo cards, each showing the drawable and name from a HomeSliderModel. The
 * "try now" button and the image report the same position to ClickButton, so the caller handles
 * both taps the same way.
 */
package growup.bkt.videocollagemaker.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import growup.bkt.videocollagemaker.databinding.HomeSliderBinding;
import growup.bkt.videocollagemaker.models.HomeSliderModel;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.List;

public class HomeSliderAdapter extends RecyclerView.Adapter<HomeSliderAdapter.IntroViewHolder>{
    Activity mContext;
    /**
     * Only the reference is final; the list's contents can still change, and then the adapter must
     * be notified.
     */
    private final List<HomeSliderModel> arraylist;
    ClickButton clickButton;

    public HomeSliderAdapter(Activity mContext, List<HomeSliderModel> arraylist, ClickButton clickButton) {
        this.mContext = mContext;
        this.arraylist = arraylist;
        this.clickButton = clickButton;
    }

    @Override
    public HomeSliderAdapter.IntroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeSliderAdapter.IntroViewHolder(HomeSliderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeSliderAdapter.IntroViewHolder holder, final int position) {

        // getImg must return a drawable resource id, since it goes to setImageResource.
        holder.binding.img.setImageResource(arraylist.get(position).getImg());
        holder.binding.name.setText(arraylist.get(position).getName());
        // The position comes from bind time. Both listeners are replaced on each rebind, so a
        // recycled holder reports its new row.
        holder.binding.tryNow.setOnClickListener(view -> clickButton.click(position));
        holder.binding.img.setOnClickListener(view -> clickButton.click(position));

    }

    public interface ClickButton {
        public void click(int position);
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    /**
     * A static nested class, so it cannot reach adapter fields and works only through its binding.
     */
    protected static class IntroViewHolder extends RecyclerView.ViewHolder {
        HomeSliderBinding binding;

        public IntroViewHolder(HomeSliderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Sizing runs once for each holder created.
            HelperResizer.setSize(binding.mainRl, 936, 606, true);
            HelperResizer.setSize(binding.footer, 936, 120, true);
            HelperResizer.setSize(binding.tryNow, 195, 69, true);

        }
    }

}
