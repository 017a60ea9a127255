/*
 * Gives typed access to the views of activity_language, including the native-ad block as a nested
 * MainBigNativeBinding that the ad helpers can fill. bind checks header, imgBack, language_layout,
 * mainNative and save in that order, and builds the binding only when all of them are present. The
 * nested binding is made by MainBigNativeBinding.bind on the view found under mainNative, so
 * anything that call throws passes up through this bind.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

/**
 * Holds the views of activity_language. The included native-ad layout is exposed as its own
 * MainBigNativeBinding. The root is kept as a plain View, so the layout may use any root type.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View header;

    @NonNull
    public final View imgBack;

    /**
     * The field is cast to RecyclerView in bind, so language_layout must be a RecyclerView in the
     * layout.
     */
    @NonNull
    public final RecyclerView languageLayout;

    /**
     * This field is a binding, not a View, and it is built from the view found under
     * R.id.mainNative.
     */
    @NonNull
    public final MainBigNativeBinding mainNative;

    @NonNull
    public final View save;

    private ActivityLanguageBinding(@NonNull View rootView, @NonNull View header, @NonNull View imgBack, @NonNull RecyclerView languageLayout, @NonNull MainBigNativeBinding mainNative, @NonNull View save) {
        this.rootView = rootView;
        this.header = header;
        this.imgBack = imgBack;
        this.languageLayout = languageLayout;
        this.mainNative = mainNative;
        this.save = save;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attach.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Attaching after inflating means bind
     * always receives the layout root itself.
     */
    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id looked up, so the exception names the first missing view.
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.imgBack;
            View imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.language_layout;
            RecyclerView languageLayout = ViewBindings.findChildViewById(rootView, id);
            if (languageLayout == null) {
                break missingId;
            }

            id = R.id.mainNative;
            // The include is fetched as a plain View and then wrapped by the nested binding.
            View mainNative = ViewBindings.findChildViewById(rootView, id);
            if (mainNative == null) {
                break missingId;
            }
            // The nested bind runs before save is looked up, so a failure inside it surfaces even
            // if save is also missing.
            MainBigNativeBinding binding_mainNative = MainBigNativeBinding.bind(mainNative);

            id = R.id.save;
            View save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            return new ActivityLanguageBinding(rootView, header, imgBack, languageLayout, binding_mainNative, save);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if header and imgBack exist but language_layout does not, id is
        // R.id.language_layout and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
