/*
 * Binds the activity_aienhance_process layout to final fields, grouping the header, back and save
 * images with a compare image, an imagePreview container holding imageViewNew and imageViewOld,
 * and a LottieAnimationView. The inflate methods create the tree and delegate to bind, which looks
 * up the nine child views in field order. If any is absent, bind throws a NullPointerException
 * with the first missing view's resource name, so no partly filled instance is ever returned. The
 * root RelativeLayout serves as both main and the result of getRoot.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import growup.bkt.videocollagemaker.R;

public final class ActivityAienhanceProcessBinding implements ViewBinding {

    /**
     * This refers to the same object as main and is returned by getRoot.
     */
    private final RelativeLayout rootView;
  @NonNull
    public final ImageView back;
  @NonNull
    public final ImageView compare;
  @NonNull
    public final RelativeLayout header;
  @NonNull
    public final TextView headerText;
  @NonNull
    public final RelativeLayout imagePreview;
  @NonNull
    public final ImageView imageViewNew;
  @NonNull
    public final ImageView imageViewOld;
  @NonNull
    public final LottieAnimationView lottie;
  @NonNull
    public final RelativeLayout main;
  @NonNull
    public final ImageView save;

    /**
     * The constructor is private, so instances come only from bind once every view is found.
     * imageViewNew and imageViewOld share a type, so swapping their arguments would still compile
     * but bind each field to the wrong view.
     */
    private ActivityAienhanceProcessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull ImageView compare, @NonNull RelativeLayout header, @NonNull TextView headerText, @NonNull RelativeLayout imagePreview, @NonNull ImageView imageViewNew, @NonNull ImageView imageViewOld, @NonNull LottieAnimationView lottie, @NonNull RelativeLayout main, @NonNull ImageView save) {
        this.rootView = rootView;
        this.back = back;
        this.compare = compare;
        this.header = header;
        this.headerText = headerText;
        this.imagePreview = imagePreview;
        this.imageViewNew = imageViewNew;
        this.imageViewOld = imageViewOld;
        this.lottie = lottie;
        this.main = main;
        this.save = save;
    }

    public static ActivityAienhanceProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a parent, so it is not attached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ActivityAienhanceProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false always makes the inflater return the layout root itself rather than the
        // parent. The attach step below then adds it when requested, and bind always sees the
        // root.
        View root = inflater.inflate(R.layout.activity_aienhance_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAienhanceProcessBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the first absent view.
        // For a layout missing both compare and save, only compare is reported.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.compare;
            ImageView compare = ViewBindings.findChildViewById(rootView, id);
            if (compare == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.imagePreview;
            RelativeLayout imagePreview = ViewBindings.findChildViewById(rootView, id);
            if (imagePreview == null) {
                break missingId;
            }

            // imageViewNew and imageViewOld are both looked up among the root's descendants. They
            // need not be direct children of imagePreview for this lookup to succeed.
            id = R.id.imageViewNew;
            ImageView imageViewNew = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNew == null) {
                break missingId;
            }

            id = R.id.imageViewOld;
            ImageView imageViewOld = ViewBindings.findChildViewById(rootView, id);
            if (imageViewOld == null) {
                break missingId;
            }

            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            // main is the root cast, not a search result. A root of another type throws
            // ClassCastException here.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.save;
            ImageView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            return new ActivityAienhanceProcessBinding((RelativeLayout) rootView, back, compare,
                    header, headerText, imagePreview, imageViewNew, imageViewOld, lottie, main, save);
        }
        // Only reached through a break. The resource name of id makes the exception message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
