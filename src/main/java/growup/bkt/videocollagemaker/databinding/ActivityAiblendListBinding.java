/*
 * Wraps the activity_aiblend_list layout in an object whose final fields point straight at its
 * views: the back image, the header with its text, and the RecyclerView held as myCreationRv. The
 * inflate methods build the view tree and pass it to bind, and bind can also be called on a tree
 * the caller already holds. bind finds each required view and throws if any is absent, so a
 * returned instance always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class ActivityAiblendListBinding implements ViewBinding {

    private final RelativeLayout rootView;
  @NonNull
    public final ImageView back;
  @NonNull
    public final RelativeLayout header;
  @NonNull
    public final TextView headerText;
  @NonNull
    public final RelativeLayout main;
  @NonNull
    public final RecyclerView myCreationRv;

    private ActivityAiblendListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull RelativeLayout header, @NonNull TextView headerText, @NonNull RelativeLayout main, @NonNull RecyclerView myCreationRv) {
        this.rootView = rootView;
        this.back = back;
        this.header = header;
        this.headerText = headerText;
        this.main = main;
        this.myCreationRv = myCreationRv;
    }

    public static ActivityAiblendListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is never attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityAiblendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed so the inflater returns the layout's own root rather than the
        // parent. Attaching is done by hand below, and bind can then cast that root.
        View root = inflater.inflate(R.layout.activity_aiblend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAiblendListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first view that was not
        // found. Views after that one are never searched.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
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

            // main needs no lookup because it is the root itself. The cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.myCreationRv;
            RecyclerView myCreationRv = ViewBindings.findChildViewById(rootView, id);
            if (myCreationRv == null) {
                break missingId;
            }

            return new ActivityAiblendListBinding((RelativeLayout) rootView, back, header, headerText,
                    main, myCreationRv);
        }
        // The resource name turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
