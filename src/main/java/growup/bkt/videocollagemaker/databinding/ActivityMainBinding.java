/*
 * Wraps the inflated activity_main layout so callers reach its header, tab and button views
 * through typed final fields instead of repeated findViewById calls. Callers either inflate, which
 * builds the view tree and then binds it, or call bind on a tree that already exists, such as one
 * set as the activity's content. bind looks up all fourteen required views under the given root
 * and builds the binding only when every one is found; otherwise it throws and no binding exists.
 * Once built, the binding only hands out the same view references and keeps no other state.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

/**
 * Holds the views of activity_main: the home and creation headers, and the footer tabs. The root is kept as a plain View, so the layout may use any root type.
 * Fragments go in R.id.frameLayout, which is not a field.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View back;

    @NonNull
    public final View creation;

    @NonNull
    public final ImageView creationBtn;

    @NonNull
    public final View creationHeader;

    @NonNull
    public final TextView creationTxt;

    @NonNull
    public final ImageView effectBtn;

    @NonNull
    public final TextView effectTxt;

    @NonNull
    public final View effects;

    @NonNull
    public final View footer;

    @NonNull
    public final View header;

    @NonNull
    public final View homeHeader;

    @NonNull
    public final TextView nameApp;

    @NonNull
    public final View premium;

    @NonNull
    public final View setting;

    /**
     * Private, so bind is the only way in. bind calls it only after every lookup has returned a
     * view, which is why every field can be marked NonNull.
     */
    private ActivityMainBinding(@NonNull View rootView, @NonNull View back, @NonNull View creation, @NonNull ImageView creationBtn, @NonNull View creationHeader, @NonNull TextView creationTxt, @NonNull ImageView effectBtn, @NonNull TextView effectTxt, @NonNull View effects, @NonNull View footer, @NonNull View header, @NonNull View homeHeader, @NonNull TextView nameApp, @NonNull View premium, @NonNull View setting) {
        this.rootView = rootView;
        this.back = back;
        this.creation = creation;
        this.creationBtn = creationBtn;
        this.creationHeader = creationHeader;
        this.creationTxt = creationTxt;
        this.effectBtn = effectBtn;
        this.effectTxt = effectTxt;
        this.effects = effects;
        this.footer = footer;
        this.header = header;
        this.homeHeader = homeHeader;
        this.nameApp = nameApp;
        this.premium = premium;
        this.setting = setting;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's own layout_ attributes have no parent to be resolved
        // against. The container that later receives getRoot decides its layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Attaching after inflating means bind
     * always receives the layout root itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies the LayoutParams for the root here. Passing true
        // instead would make inflate return the parent rather than the layout root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose descendants carry these ids, so it can bind a view inflated
     * elsewhere. ViewBindings.findChildViewById searches the views below rootView but not rootView
     * itself.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id looked up, so the exception names the first missing view.
        missingId: {
            id = R.id.back;
            View back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.creation;
            View creation = ViewBindings.findChildViewById(rootView, id);
            if (creation == null) {
                break missingId;
            }

            id = R.id.creationBtn;
            // The result is assigned straight to ImageView. A view with this id but of another
            // type fails with ClassCastException here instead of being reported as missing.
            ImageView creationBtn = ViewBindings.findChildViewById(rootView, id);
            if (creationBtn == null) {
                break missingId;
            }

            id = R.id.creationHeader;
            View creationHeader = ViewBindings.findChildViewById(rootView, id);
            if (creationHeader == null) {
                break missingId;
            }

            id = R.id.creationTxt;
            TextView creationTxt = ViewBindings.findChildViewById(rootView, id);
            if (creationTxt == null) {
                break missingId;
            }

            id = R.id.effectBtn;
            ImageView effectBtn = ViewBindings.findChildViewById(rootView, id);
            if (effectBtn == null) {
                break missingId;
            }

            id = R.id.effectTxt;
            TextView effectTxt = ViewBindings.findChildViewById(rootView, id);
            if (effectTxt == null) {
                break missingId;
            }

            id = R.id.effects;
            View effects = ViewBindings.findChildViewById(rootView, id);
            if (effects == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.homeHeader;
            View homeHeader = ViewBindings.findChildViewById(rootView, id);
            if (homeHeader == null) {
                break missingId;
            }

            id = R.id.nameApp;
            TextView nameApp = ViewBindings.findChildViewById(rootView, id);
            if (nameApp == null) {
                break missingId;
            }

            id = R.id.premium;
            View premium = ViewBindings.findChildViewById(rootView, id);
            if (premium == null) {
                break missingId;
            }

            id = R.id.setting;
            View setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            // Reached only if no lookup broke out of the block, so every argument here is
            // non-null.
            return new ActivityMainBinding(rootView, back, creation, creationBtn, creationHeader, creationTxt, effectBtn, effectTxt, effects, footer, header, homeHeader, nameApp, premium, setting);
        }
        // Example: if effects is the first absent id, the message ends with its full resource
        // name, such as <package>:id/effects, because getResourceName returns the
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
