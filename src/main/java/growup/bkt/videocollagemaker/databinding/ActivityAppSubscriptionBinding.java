/*
 * Binds the activity_app_subscription layout to typed fields. These cover the btnWeek, btnYear and
 * btnYearMain containers, the close image and its closeRl container, four logo images, and text
 * views for the week and year prices and titles plus off, policy, premium and subscription. The
 * inflate methods build the tree and pass it to bind, which finds all nineteen child views in
 * field order. bind stops at the first absent view with a NullPointerException carrying its
 * resource name. main is the root RelativeLayout itself, the same object getRoot returns.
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

import growup.bkt.videocollagemaker.R;

public final class ActivityAppSubscriptionBinding implements ViewBinding {

    /**
     * This holds the same reference as main and backs getRoot.
     */
    private final RelativeLayout rootView;
  @NonNull
    public final RelativeLayout btnWeek;
  @NonNull
    public final RelativeLayout btnYear;
  @NonNull
    public final RelativeLayout btnYearMain;
  @NonNull
    public final ImageView close;
  @NonNull
    public final RelativeLayout closeRl;
  @NonNull
    public final ImageView logo;
  @NonNull
    public final ImageView logo1;
  @NonNull
    public final ImageView logo2;
  @NonNull
    public final ImageView logo3;
  @NonNull
    public final RelativeLayout main;
  @NonNull
    public final TextView off;
  @NonNull
    public final TextView policy;
  @NonNull
    public final TextView premium;
  @NonNull
    public final TextView subWeekPriceText;
  @NonNull
    public final TextView subYearPriceText;
  @NonNull
    public final TextView subscription;
  @NonNull
    public final TextView weekPrice;
  @NonNull
    public final TextView weekTextTitle;
  @NonNull
    public final TextView yearPrice;
  @NonNull
    public final TextView yearTextTitle;

    /**
     * The constructor is private, so the only way to get an instance is through bind after every
     * lookup has succeeded. Many parameters share a type, for example the five RelativeLayouts and
     * ten TextViews. Reordering arguments in bind's final call would still compile but silently
     * bind fields to the wrong views.
     */
    private ActivityAppSubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnWeek, @NonNull RelativeLayout btnYear, @NonNull RelativeLayout btnYearMain, @NonNull ImageView close, @NonNull RelativeLayout closeRl, @NonNull ImageView logo, @NonNull ImageView logo1, @NonNull ImageView logo2, @NonNull ImageView logo3, @NonNull RelativeLayout main, @NonNull TextView off, @NonNull TextView policy, @NonNull TextView premium, @NonNull TextView subWeekPriceText, @NonNull TextView subYearPriceText, @NonNull TextView subscription, @NonNull TextView weekPrice, @NonNull TextView weekTextTitle, @NonNull TextView yearPrice, @NonNull TextView yearTextTitle) {
        this.rootView = rootView;
        this.btnWeek = btnWeek;
        this.btnYear = btnYear;
        this.btnYearMain = btnYearMain;
        this.close = close;
        this.closeRl = closeRl;
        this.logo = logo;
        this.logo1 = logo1;
        this.logo2 = logo2;
        this.logo3 = logo3;
        this.main = main;
        this.off = off;
        this.policy = policy;
        this.premium = premium;
        this.subWeekPriceText = subWeekPriceText;
        this.subYearPriceText = subYearPriceText;
        this.subscription = subscription;
        this.weekPrice = weekPrice;
        this.weekTextTitle = weekTextTitle;
        this.yearPrice = yearPrice;
        this.yearTextTitle = yearTextTitle;
    }

    public static ActivityAppSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates with no parent, so the root is not attached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ActivityAppSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent. Attaching is done by hand below, so bind receives the root whichever way
        // attachToParent is set.
        View root = inflater.inflate(R.layout.activity_app_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind re-checks all views on every inflate. A layout that lost one of them fails here
        // instead of at first use.
        return bind(root);
    }

    public static ActivityAppSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so a break leaves it holding the resource id of the
        // first view not found. The views after it are never searched.
        missingId: {
            // The check order follows the field order. A layout missing both btnWeek and yearPrice
            // reports only btnWeek, and the next run reports yearPrice once btnWeek is restored.
            id = R.id.btnWeek;
            RelativeLayout btnWeek = ViewBindings.findChildViewById(rootView, id);
            if (btnWeek == null) {
                break missingId;
            }

            id = R.id.btnYear;
            RelativeLayout btnYear = ViewBindings.findChildViewById(rootView, id);
            if (btnYear == null) {
                break missingId;
            }

            id = R.id.btnYearMain;
            RelativeLayout btnYearMain = ViewBindings.findChildViewById(rootView, id);
            if (btnYearMain == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.closeRl;
            RelativeLayout closeRl = ViewBindings.findChildViewById(rootView, id);
            if (closeRl == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.logo1;
            ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
            if (logo1 == null) {
                break missingId;
            }

            id = R.id.logo2;
            ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
            if (logo2 == null) {
                break missingId;
            }

            id = R.id.logo3;
            ImageView logo3 = ViewBindings.findChildViewById(rootView, id);
            if (logo3 == null) {
                break missingId;
            }

            // main is the root itself, so it needs no lookup and cannot be missing. If the
            // layout's root is not a RelativeLayout, the cast throws ClassCastException.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.off;
            TextView off = ViewBindings.findChildViewById(rootView, id);
            if (off == null) {
                break missingId;
            }

            id = R.id.policy;
            TextView policy = ViewBindings.findChildViewById(rootView, id);
            if (policy == null) {
                break missingId;
            }

            id = R.id.premium;
            TextView premium = ViewBindings.findChildViewById(rootView, id);
            if (premium == null) {
                break missingId;
            }

            id = R.id.subWeekPriceText;
            TextView subWeekPriceText = ViewBindings.findChildViewById(rootView, id);
            if (subWeekPriceText == null) {
                break missingId;
            }

            id = R.id.subYearPriceText;
            TextView subYearPriceText = ViewBindings.findChildViewById(rootView, id);
            if (subYearPriceText == null) {
                break missingId;
            }

            id = R.id.subscription;
            TextView subscription = ViewBindings.findChildViewById(rootView, id);
            if (subscription == null) {
                break missingId;
            }

            id = R.id.weekPrice;
            TextView weekPrice = ViewBindings.findChildViewById(rootView, id);
            if (weekPrice == null) {
                break missingId;
            }

            id = R.id.weekTextTitle;
            TextView weekTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (weekTextTitle == null) {
                break missingId;
            }

            id = R.id.yearPrice;
            TextView yearPrice = ViewBindings.findChildViewById(rootView, id);
            if (yearPrice == null) {
                break missingId;
            }

            id = R.id.yearTextTitle;
            TextView yearTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (yearTextTitle == null) {
                break missingId;
            }

            // This is reached only when all nineteen lookups returned a view. The argument list
            // must keep the constructor's parameter order exactly.
            return new ActivityAppSubscriptionBinding((RelativeLayout) rootView, btnWeek, btnYear,
                    btnYearMain, close, closeRl, logo, logo1, logo2, logo3, main, off, policy, premium,
                    subWeekPriceText, subYearPriceText, subscription, weekPrice, weekTextTitle, yearPrice,
                    yearTextTitle);
        }
        // Reached only through a break. getResourceName converts the numeric id into its full
        // resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // This is the same root that was passed to bind, unchanged, and identical to main.
        return rootView;
    }
}
