/*
 * Lists the double-exposure templates held in Common.arrayListDE and lets the user pick one,
 * storing it in the static DoubleExposureProcess.doubleExposure. A stored "subscriptionkey" flag
 * of true allows any template; otherwise premium templates open the subscription screen and free
 * ones continue. Continuing opens MediaSelectionActivity for a result, and the returned
 * "photoPath" is passed on as the "person" extra when starting DoubleExposureProcess, while the
 * chosen template stays in the static field.
 */
package growup.bkt.videocollagemaker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.adapters.DoubleExposureAdapter;
import growup.bkt.videocollagemaker.databinding.ActivityDoubleExposureListBinding;
import growup.bkt.videocollagemaker.inAppSubscription.InAppSubscriptionHelp;
import growup.bkt.videocollagemaker.utils.Common;
import growup.bkt.videocollagemaker.utils.HelperResizer;

public class DoubleExposureList extends BaseActivity implements DoubleExposureAdapter.CreationInterface {
    ActivityDoubleExposureListBinding binding;
    DoubleExposureAdapter doubleExposureAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDoubleExposureListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header, 1080, 180, true);
        HelperResizer.setSize(binding.back, 90, 90, true);

        binding.headerText.setText(getResources().getString(R.string.pvcm_13));
        binding.back.setOnClickListener(view -> finish());
        doubleExposureAdapter = new DoubleExposureAdapter(this, Common.arrayListDE, this);
        binding.myCreationRv.setAdapter(doubleExposureAdapter);


    }

    @Override
    public void clickItem(int position) {
        // Stored before the subscription check, so a premium template chosen by a non-subscriber
        // is also left in the static field even though the photo picker is not opened.
        DoubleExposureProcess.doubleExposure = Common.arrayListDE.get(position);
        if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp(
                "subscriptionkey", false)) {
            SelectImage();
        } else if (DoubleExposureProcess.doubleExposure.isPremium) {
            Intent i = new Intent(this, AppSubscriptionActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        } else {
            SelectImage();
        }

    }

    /**
     * Opens media selection through the result launcher so the picked photo path comes back to
     * pickPhotoLauncher's callback.
     */
    public void SelectImage() {
        Intent intent = new Intent(this, MediaSelectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pickPhotoLauncher.launch(intent);
    }

    /**
     * Registered as a field initializer, so registration happens at construction, before the
     * activity is started, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> pickPhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Cancelled or failed picks are ignored and the list simply stays on screen.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        String photoPath = result.getData().getStringExtra("photoPath");
                        // If starting the processing screen throws, the error is printed and the
                        // user is asked to choose another picture.
                        try {
                            startActivity(new Intent(getApplicationContext(),
                                    DoubleExposureProcess.class).putExtra("person", photoPath));
                            Log.d("TAG", "onActivityResult: " + photoPath);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(DoubleExposureList.this, "Something is wrong please select another picture", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
}
