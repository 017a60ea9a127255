/*
 * Shows the paywall that offers a yearly and a weekly subscription, tracks which plan is
 * highlighted and which one is already owned, and starts purchases through IapConnector. onCreate
 * sizes the views and clears the saved subscription flag. It then registers a listener whose
 * restore and purchase callbacks save the purchase, mark the plan as owned in activityPlanOne or
 * activityPlanTwo, and restyle its card; a purchase also restarts the app at MainActivity. The
 * plan buttons set btnClick, which the premium dialog reads to pick the product id to subscribe
 * to. Prices and the discount badge are filled in when the library reports product details.
 */
package growup.bkt.videocollagemaker.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import chin.limurse.iap.DataWrappers;
import chin.limurse.iap.IapConnector;
import chin.limurse.iap.SubscriptionServiceListener;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.ads.AdsVariable;
import growup.bkt.videocollagemaker.databinding.ActivityAppSubscriptionBinding;
import growup.bkt.videocollagemaker.dialog.IAPAlertDialog;
import growup.bkt.videocollagemaker.inAppSubscription.InAppSubscription;
import growup.bkt.videocollagemaker.inAppSubscription.InAppSubscriptionUtils;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.List;
import java.util.Map;

public class AppSubscriptionActivity extends BaseActivity {

    ActivityAppSubscriptionBinding binding;
    /**
     * Set to 1 when the yearly plan is restored or bought, and 0 while it is not owned; every
     * check compares against exactly 1.
     */
    int activityPlanOne = 0;
    /**
     * Set to 2 when the weekly plan is restored or bought, and 0 while it is not owned; every
     * check compares against exactly 2.
     */
    int activityPlanTwo = 0;
    InAppSubscription inAppSubscription;
    IapConnector iapConnector;
    DataWrappers.PurchaseInfo mPurchaseInfo;
    private static final String TAG = "AppSubscriptionActivity";
    /**
     * Plan chosen for the next purchase: 1 is yearly, 2 is weekly, and 0 is none. With 0, the
     * premium dialog only shows a toast, and only when some plan is still unowned.
     */
    int btnClick = 0;
    InAppSubscriptionUtils inAppSubscriptionUtils;
    /**
     * Time of the last accepted subscription-page click, in elapsedRealtime milliseconds, used to
     * drop repeat clicks that come within one second.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityAppSubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.logo,1080,843,true);
        HelperResizer.setSize(binding.logo1,60,60,true);
        HelperResizer.setSize(binding.logo2,60,60,true);
        HelperResizer.setSize(binding.logo3,60,60,true);
        HelperResizer.setSize(binding.btnYear,984,255,true);
        HelperResizer.setSize(binding.btnWeek,984,255,true);
        HelperResizer.setSize(binding.off,213,75,true);
        HelperResizer.setSize(binding.premium,690,162,true);
        HelperResizer.setSize(binding.closeRl,150,150,true);
        HelperResizer.setSize(binding.close,70,70,true);

        // When the discount badge is shown, the yearly container grows from 255 to 293 in height
        // to make room for it; otherwise the badge is removed from layout.
        if (AdsVariable.offIsVisible) {
            HelperResizer.setSize(binding.btnYearMain,984,293,true);
            binding.off.setVisibility(View.VISIBLE);
        } else {
            HelperResizer.setSize(binding.btnYearMain,984,255,true);
            binding.off.setVisibility(View.GONE);
        }
        Log.d(TAG, "onCreate:AdsVariable.offIsVisible:--> " + AdsVariable.offIsVisible);
        inAppSubscription = new InAppSubscription();
        iapConnector = inAppSubscription.getIapConnector(getApplicationContext());
        inAppSubscriptionUtils= new InAppSubscriptionUtils(AppSubscriptionActivity.this);


        inAppSubscription.isBillingClientConnected.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d("TAG", "onChanged: "+aBoolean);
            }
        });


        // The close button appears only after three seconds. The back callback below checks the
        // same visibility, so back presses are consumed and do nothing until then.
        new Handler().postDelayed(() -> binding.closeRl.setVisibility(View.VISIBLE),3000);

        // Clears the saved subscribed flag before listening; the restore and purchase callbacks
        // set it back to true when the library reports a plan.
        inAppSubscriptionUtils.saveSubscriptionState(false);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.closeRl.getVisibility()==View.VISIBLE){
                    finish();
                }
            }
        });
        // Each restore or purchase callback saves the purchase, sets the subscribed flag and calls
        // disableAdsId before it touches the UI.
        iapConnector.addSubscriptionListener(new SubscriptionServiceListener() {
            @Override
            public void onSubscriptionRestored(@NonNull DataWrappers.PurchaseInfo purchaseInfo) {
                Log.d("AppSubscriptionActivity", "onSubscriptionRestored: "+purchaseInfo.getSku());

                mPurchaseInfo = purchaseInfo;

                mPurchaseInfo.getPurchaseToken();

                inAppSubscriptionUtils.saveSubscriptionData(purchaseInfo);
                inAppSubscriptionUtils.saveSubscriptionState(true);
                inAppSubscriptionUtils.disableAdsId();


                // Only the two known product ids change the screen; any other sku is still saved
                // but leaves the plan flags and card styles as they were.
                switch (purchaseInfo.getSku()) {
                    case "yearlysubscription": {
                        Log.e("AppSubscriptionActivity", "onSubscriptionRestored: premium ");
                        activityPlanOne = 1;
                        yearChange(true);
                        break;
                    }
                    case "weeklysubscription": {
                        Log.e("AppSubscriptionActivity", "onSubscriptionRestored: one_month ");
                        activityPlanTwo = 2;
                        weekChange(true);
                        break;
                    }
                }

            }


            @Override
            public void onSubscriptionPurchased(@NonNull DataWrappers.PurchaseInfo purchaseInfo) {

                inAppSubscriptionUtils.saveSubscriptionData(purchaseInfo);
                inAppSubscriptionUtils.saveSubscriptionState(true);
                inAppSubscriptionUtils.disableAdsId();

                mPurchaseInfo = purchaseInfo;
                // Unlike a restore, a purchase of either plan also calls callMain, which replaces
                // this task with MainActivity.
                switch (purchaseInfo.getSku()) {
                    case "yearlysubscription": {
                        Log.e("AppSubscriptionActivity", "onSubscriptionPurchased: premium ");
                        activityPlanOne = 1;
                        yearChange(true);
                        callMain();
                        break;
                    }
                    case "weeklysubscription": {
                        Log.e("AppSubscriptionActivity", "onSubscriptionRestored: one_month ");
                        activityPlanTwo = 2;
                        weekChange(true);
                        callMain();
                        break;
                    }
                }

            }

            @Override
            public void onPricesUpdated(@NonNull Map<String, ? extends List<DataWrappers.ProductDetails>> map) {
                try {
                    // A missing product key or an empty details list throws here and is caught
                    // below, which leaves both price texts and the badge unchanged.
                    binding.yearPrice.setText("" + map.get("yearlysubscription").get(0).getPrice());
                    binding.weekPrice.setText("" + map.get("weeklysubscription").get(0).getPrice());

                    // yearly price per week as a percentage of the weekly price
                    double year = map.get("yearlysubscription").get(0).getPriceAmount();
                    double cost_month = year / 52.0;
                    // Worked example: a yearly price of 52.00 gives 1.00 per week; with a weekly
                    // price of 4.00, per_month = (int)(1.00 * 100 / 4.00) = 25, so the badge reads
                    // 75% OFF. The cast truncates toward zero.
                    int per_month = (int) (cost_month * 100.0 / map.get("weeklysubscription").get(0).getPriceAmount());
                    binding.off.setText((100 - per_month) + "% OFF");


                } catch (Exception e) {

                    Log.e("AppSubscriptionActivity", "onPricesUpdated: " + e);
                }
            }
        });

        // Uses the flag values present at this point, which start at 0, so the yearly card is
        // preselected and btnClick becomes 1. The ternary styles the weekly card as selected only
        // when the weekly plan is owned.
        if (activityPlanOne == 0 && activityPlanTwo == 0) {

            btnClick = 1;
            yearChange(true);
            weekChange(activityPlanTwo != 2 ? false : true);
        }

        binding.closeRl.setOnClickListener(view -> finish());

        // Selecting a plan needs a network connection. Tapping the yearly card when that plan is
        // owned shows a toast and sets btnClick to 0, so premium will not buy it. In both branches
        // the weekly card keeps the selected style only if the weekly plan is owned.
        binding.btnYear.setOnClickListener(view -> {

            if (!isNetworkAvailable()) {
                Toast.makeText(AppSubscriptionActivity.this, getString(R.string.pvcm_87), Toast.LENGTH_SHORT).show();
            } else {
                if (activityPlanOne == 1) {
                    Toast.makeText(AppSubscriptionActivity.this, getString(R.string.pvcm_88), Toast.LENGTH_SHORT).show();
                    btnClick = 0;
                    weekChange(activityPlanTwo == 2 ? true : false);
                } else {
                    btnClick = 1;
                    yearChange(true);
                    weekChange(activityPlanTwo == 2 ? true : false);
                }
            }
        });
        // Mirrors the yearly handler: btnClick becomes 2 unless the weekly plan is owned, and the
        // yearly card keeps the selected style only when the yearly plan is owned.
        binding.btnWeek.setOnClickListener(view -> {
            if (!isNetworkAvailable()) {
                Toast.makeText(AppSubscriptionActivity.this, getString(R.string.pvcm_87), Toast.LENGTH_SHORT).show();
            } else {
                if (activityPlanTwo == 2) {
                    Toast.makeText(AppSubscriptionActivity.this, getString(R.string.pvcm_88), Toast.LENGTH_SHORT).show();
                    yearChange(activityPlanOne == 1 ? true : false);
                    btnClick = 0;
                } else {
                    btnClick = 2;
                    weekChange(true);
                    yearChange(activityPlanOne == 1 ? true : false);
                }
            }
        });


        // Dims the link for 100 ms as press feedback, then opens Policy; SINGLE_TOP reuses a
        // Policy instance that is already on top of the stack instead of adding another.
        binding.policy.setOnClickListener(view -> {

            binding.policy.setAlpha(0.5f);

            Handler handler= new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.policy.setAlpha(1f);
                }
            },100);

            // Compares against mLastClickTime, which only the subscription handler updates.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){

                return;
            }

            startActivity(new Intent(this, Policy.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.subscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.subscription.setAlpha(0.5f);

                Handler handler= new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.subscription.setAlpha(1f);
                    }
                },100);

                // Clicks that come less than 1000 ms after the last accepted one are dropped; the
                // timestamp is updated only for clicks that go through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){

                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

              openPlaystoreAccount();
            }
        });


        // A new IAPAlertDialog is built on each press, and its clClick callback starts the
        // purchase for the plan stored in btnClick.
        binding.premium.setOnClickListener(view -> {

            IAPAlertDialog dialog = new IAPAlertDialog(this);

            dialog.show(new IAPAlertDialog.Callback() {
                @Override
                public void clClick() {

                    // The early returns for no network or an already-owned plan leave the dialog
                    // open. It is dismissed only after a subscribe call or the btnClick 0 branch.
                    if (btnClick == 1) {
                        if (!isNetworkAvailable()) {
                            Toast.makeText(AppSubscriptionActivity.this, getResources().getString(R.string.pvcm_87), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (activityPlanOne == 1) {
                                Toast.makeText(AppSubscriptionActivity.this, getResources().getString(R.string.pvcm_88), Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                iapConnector.subscribe(AppSubscriptionActivity.this, "yearlysubscription", null, null);
                            }
                        }

                    } else if (btnClick == 2) {
                        if (!isNetworkAvailable()) {
                            Toast.makeText(AppSubscriptionActivity.this, getResources().getString(R.string.pvcm_87), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (activityPlanTwo == 2) {
                                Toast.makeText(AppSubscriptionActivity.this, getResources().getString(R.string.pvcm_88), Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                iapConnector.subscribe(AppSubscriptionActivity.this, "weeklysubscription", null, null);
                            }
                        }
                    } else if (activityPlanOne != 1 || activityPlanTwo != 2) {
                        Toast.makeText(AppSubscriptionActivity.this, getResources().getString(R.string.pvcm_89), Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();

                }
            });
    });

    }

    /**
     * CLEAR_TASK together with NEW_TASK starts MainActivity as the root of a fresh task, so back
     * from it does not return here; finish also ends this activity.
     */
    private void callMain() {
        Intent intent = new Intent(AppSubscriptionActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the store's subscription management page for this package in any app that can view the
     * link. If no such app exists, a toast is shown instead.
     */
    private void openPlaystoreAccount() {
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku" + "&package=" + getPackageName()));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(AppSubscriptionActivity.this, getResources().getString(R.string.pvcm_86), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * Switches the weekly card between the plan_bg_select drawable with dark text and
     * plan_bg_unselect with light text. Only the look changes; btnClick and the owned flags stay
     * as they are.
     */
    public void weekChange(boolean isSelect) {

        if (isSelect) {
            binding.btnWeek.setBackground(getResources().getDrawable(R.drawable.plan_bg_select));
            binding.weekTextTitle.setTextColor(Color.parseColor("#666666"));
            binding.weekPrice.setTextColor(Color.parseColor("#000000"));
            binding.subWeekPriceText.setTextColor(Color.parseColor("#4E2DB5"));

        } else {
            binding.btnWeek.setBackground(getResources().getDrawable(R.drawable.plan_bg_unselect));
            binding.weekTextTitle.setTextColor(Color.parseColor("#9696FF"));
            binding.weekPrice.setTextColor(Color.parseColor("#FFFFFF"));
            binding.subWeekPriceText.setTextColor(Color.parseColor("#9696FF"));

        }

    }

    /**
     * Does the same selected or unselected styling for the yearly card.
     */
    public void yearChange(boolean isSelect) {

        if (isSelect) {
            binding.btnYear.setBackground(getResources().getDrawable(R.drawable.plan_bg_select));
            binding.yearTextTitle.setTextColor(Color.parseColor("#666666"));
            binding.yearPrice.setTextColor(Color.parseColor("#000000"));
            binding.subYearPriceText.setTextColor(Color.parseColor("#4E2DB5"));

        } else {
            binding.btnYear.setBackground(getResources().getDrawable(R.drawable.plan_bg_unselect));
            binding.yearTextTitle.setTextColor(Color.parseColor("#9696FF"));
            binding.yearPrice.setTextColor(Color.parseColor("#FFFFFF"));
            binding.subYearPriceText.setTextColor(Color.parseColor("#9696FF"));

        }

    }

    /**
     * Returns true only when an active network exists and reports itself connected; a null active
     * network counts as offline.
     */
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
