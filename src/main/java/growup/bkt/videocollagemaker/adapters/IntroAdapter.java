/*
 * Builds the pages of an intro walkthrough from a list of IntroModel entries. Each entry is bound
 * as either a guide page or a full-screen native ad page, chosen by its header text. Every page
 * gets an image, an indicator, texts and a next or done button, and a tap on that button is passed
 * back through ClickButton with the page position. Ad pages start a shimmer placeholder and hand
 * the ad container to AdsNativeFullUtils, whose callbacks either swap the shimmer for the ad or
 * hide the ad block.
 */
package growup.bkt.videocollagemaker.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.ads.AdsNativeFullUtils;
import growup.bkt.videocollagemaker.ads.AdsVariable;
import growup.bkt.videocollagemaker.databinding.IntroRowBinding;
import growup.bkt.videocollagemaker.models.IntroModel;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.List;

public class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.IntroViewHolder> {
    /**
     * The caller's list is held by reference, so changes the caller makes to it show in
     * getItemCount only after the adapter is notified.
     */
    private final List<IntroModel> arraylist;
    /**
     * Receives the bind-time position when the next or done button is tapped.
     */
    ClickButton clickButton;
    Activity mContext;

    public IntroAdapter(Activity mContext, List<IntroModel> arraylist, ClickButton clickButton) {
        this.mContext = mContext;
        this.arraylist = arraylist;
        this.clickButton = clickButton;
    }

    @NonNull
    @Override
    public IntroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IntroRowBinding binding = IntroRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new IntroViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IntroViewHolder holder, int position) {
        // A header equal to the literal "AdsView" marks an ad page. The equals call on
        // getInfoHeader's result throws if the header is null.
        if (arraylist.get(position).getInfoHeader().equals("AdsView")) {
            holder.binding.fullScreenRl.setVisibility(View.VISIBLE);
            holder.binding.introGuidRl.setVisibility(View.GONE);
            // A new AdsNativeFullUtils is made and callAdMobNative runs again each time an ad page
            // is bound or rebound.
            AdsNativeFullUtils adsNativeFullUtils = new AdsNativeFullUtils(mContext);
            holder.binding.mainNativeFull.constraintAds.setBackground(adsNativeFullUtils.getRoundRectForBg());
            holder.binding.mainNativeFull.getRoot().setVisibility(View.VISIBLE);
            // The shimmer keeps running until nextActivity hides it. On failure, loadToFail hides
            // the whole ad root instead.
            holder.binding.mainNativeFull.shimmerEffect.startShimmer();
            adsNativeFullUtils.callAdMobNative(AdsVariable.adsPreloadUtilsIntro, holder.binding.mainNativeFull.nativeView1.flNativeAds, AdsVariable.native_intro_full_screen, mContext, new AdsNativeFullUtils.AdsInterface() {
                @Override
                public void nextActivity() {
                    // Success path: show the native ad frame and hide the shimmer placeholder.
                    holder.binding.mainNativeFull.nativeView1.flNativeAds.setVisibility(View.VISIBLE);
                    holder.binding.mainNativeFull.shimmerEffect.setVisibility(View.GONE);
                }

                @Override
                public void loadToFail() {
                    // On failure only the native ad block is hidden; fullScreenRl stays visible.
                    holder.binding.mainNativeFull.getRoot().setVisibility(View.GONE);
                }
            });
        } else {
            holder.binding.introGuidRl.setVisibility(View.VISIBLE);
            holder.binding.fullScreenRl.setVisibility(View.GONE);
        }
        // These lines run in both branches, so ad entries also need usable image and indicator
        // resource ids and text values.
        holder.binding.infoImg.setImageResource(arraylist.get(position).getInfoSrc());
        holder.binding.indicator.setImageResource(arraylist.get(position).getIndicator());
        holder.binding.infoTxtHeader.setText(arraylist.get(position).getInfoHeader());
        holder.binding.infoTxtDesc.setText(arraylist.get(position).getInfoTxt());
        Glide.with(mContext).load(R.drawable.swipe).into(holder.binding.swipeImage);

        // Only the last position shows the done drawable and hides the swipe hint. For example,
        // with four pages, position 3 gets the done look and positions 0 to 2 get next.
        if (arraylist.size() - 1 == position) {
            holder.binding.nextDoneTxt.setImageDrawable(mContext.getResources().getDrawable(R.drawable.effect_done_intro, mContext.getTheme()));
            holder.binding.swipeImage.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.nextDoneTxt.setImageDrawable(mContext.getResources().getDrawable(R.drawable.effect_next_intro, mContext.getTheme()));
            holder.binding.swipeImage.setVisibility(View.VISIBLE);

        }
        // Image width is always 1080. Height is 1440 for page 0, 1385 for page 1 and 1388 for
        // every later page.
        if (position == 0) {
            HelperResizer.setSize(holder.binding.infoImg, 1080, 1440, true);
        } else if (position == 1) {
            HelperResizer.setSize(holder.binding.infoImg, 1080, 1385, true);
        } else {
            HelperResizer.setSize(holder.binding.infoImg, 1080, 1388, true);
        }
        // The lambda captures the bind-time position, and that value is what click receives.
        holder.binding.nextDoneTxt.setOnClickListener(view -> clickButton.click(position));

    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    public interface ClickButton {
        void click(int position);
    }

    /**
     * Indicator, swipe hint and button sizes are set once per holder, so binding only changes
     * content and visibility.
     */
    protected static class IntroViewHolder extends RecyclerView.ViewHolder {
        IntroRowBinding binding;

        public IntroViewHolder(@NonNull IntroRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            HelperResizer.setSize(binding.indicator, 204, 48, true);
            HelperResizer.setSize(binding.swipeImage, 130, 130, true);
            HelperResizer.setSize(binding.nextDoneTxt, 214, 214, true);
        }
    }


}
