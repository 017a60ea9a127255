/*
 * Lists the AI templates of one kind, chosen by the "Type" extra, and runs the pick, crop and
 * process flow for the tapped template. onCreate picks the header text and a list from Common by
 * type, then binds an AIEffectAdapter for "aiEffect" or an AIBlendAdapter for the other types. A
 * tap stores the template in a static field of AIEffectProcess or AIBlendProcess. It then opens
 * the subscription screen for a premium item when no subscription flag is stored, and image
 * selection otherwise. The picked path goes to CropImageActivity with the template's target size,
 * and the crop result starts the matching process activity.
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
import growup.bkt.videocollagemaker.adapters.AIBlendAdapter;
import growup.bkt.videocollagemaker.adapters.AIEffectAdapter;
import growup.bkt.videocollagemaker.databinding.ActivityAiblendListBinding;
import growup.bkt.videocollagemaker.inAppSubscription.InAppSubscriptionHelp;
import growup.bkt.videocollagemaker.models.AiBlend;
import growup.bkt.videocollagemaker.models.AiEffect;
import growup.bkt.videocollagemaker.utils.Common;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.List;

public class AIBlendList extends BaseActivity implements AIBlendAdapter.CreationInterface, AIEffectAdapter.CreationInterface {

    ActivityAiblendListBinding binding;

    AIBlendAdapter aiBlendAdapter;
    AIEffectAdapter aiEffectAdapter;
    /**
     * Set in onCreate for the four blend types and left null for "aiEffect".
     */
    List<AiBlend> arrayList;
    /**
     * Set only when type is "aiEffect".
     */
    List<AiEffect> arrayListEffect;
    /**
     * Read from the "Type" extra in onCreate and dereferenced there, so the activity must be
     * started with that extra present.
     */
    String type;


    /**
     * Registered in a field initializer, before onCreate, because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    ActivityResultLauncher<Intent> pickPhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        String path = result.getData().getStringExtra("photoPath");
                        try {
                            Intent intent = new Intent(getApplicationContext(), CropImageActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("Image", path);
                            // The crop size comes from the template stored by clickItem or
                            // clickItemEffect; type decides which static field is read, so the
                            // matching click handler must have run first.
                            if (type.equals("aiEffect")) {
                                intent.putExtra("width", AIEffectProcess.aiEffect.widthUserImage);
                                intent.putExtra("height", AIEffectProcess.aiEffect.heightUserImage);
                            } else {
                                intent.putExtra("width", AIBlendProcess.aiBlend.widthUserImage);
                                intent.putExtra("height", AIBlendProcess.aiBlend.heightUserImage);
                            }
                            // The crop result is handled by cropLauncher, which continues the
                            // flow.
                            cropLauncher.launch(intent);
                        } catch (Exception e) {
                            // Any exception while building or launching the crop intent becomes a
                            // toast and is not propagated.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Something is wrong please select another picture", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });


    ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // Path of the cropped image, returned in the "Choice" extra.
                        String personPath = intent.getStringExtra("Choice");
                        if (type.equals("aiEffect")) {
                            startActivity(new Intent(getApplicationContext(), AIEffectProcess.class).putExtra("person", personPath));
                        } else {
                            // All four non-effect types share AIBlendProcess, so the type is
                            // passed along with the image path.
                            startActivity(new Intent(getApplicationContext(), AIBlendProcess.class).putExtra("person", personPath).putExtra("Type", type));
                        }
                        Log.d("TAG", "onActivityResult: " + personPath);
                    }
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiblendListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header, 1080, 180, true);
        HelperResizer.setSize(binding.back, 90, 90, true);

        type = getIntent().getStringExtra("Type");

        // A type matching none of these branches leaves both lists null and still falls through to
        // the AIBlendAdapter branch below.
        if (type.equals("aiBlend")) {
            binding.headerText.setText(getResources().getString(R.string.pvcm_14));
            arrayList = Common.arrayListBlend;
        } else if (type.equals("dripArt")) {
            binding.headerText.setText(getResources().getString(R.string.pvcm_15));
            arrayList = Common.arrayListDrip;
        } else if (type.equals("bgArt")) {

            binding.headerText.setText(getResources().getString(R.string.pvcm_17));
            arrayList = Common.arrayListBgArt;
        } else if (type.equals("profilePic")) {
            binding.headerText.setText(getResources().getString(R.string.pvcm_16));
            arrayList = Common.arrayListProfile;
        } else if (type.equals("aiEffect")) {
            binding.headerText.setText(getResources().getString(R.string.pvcm_18));
            arrayListEffect = Common.arrayListEffect;
        }

        binding.back.setOnClickListener(v -> {
            finish();
        });

        if (type.equals("aiEffect")) {
            aiEffectAdapter = new AIEffectAdapter(this, arrayListEffect, 1, this);
            binding.myCreationRv.setAdapter(aiEffectAdapter);
        } else {
            aiBlendAdapter = new AIBlendAdapter(this, arrayList, 1, type, this);
            binding.myCreationRv.setAdapter(aiBlendAdapter);
        }

    }

    /**
     * Called by AIBlendAdapter with an index into arrayList. A true "subscriptionkey" flag, or a
     * non-premium item, leads to image selection; a premium item without the flag opens
     * AppSubscriptionActivity.
     */
    @Override
    public void clickItem(int position) {
        // The template is stored before the subscription check, so the crop step can later read
        // its width and height.
        AIBlendProcess.aiBlend = arrayList.get(position);
        if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false)) {
            SelectImage();
        } else {
            if (AIBlendProcess.aiBlend.isPremium) {
                Intent intent = new Intent(this, AppSubscriptionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                SelectImage();
            }
        }
    }


    /**
     * Effect counterpart of clickItem: indexes arrayListEffect, which is set only for "aiEffect",
     * and applies the same subscription and premium rule.
     */
    @Override
    public void clickItemEffect(int position) {
        AIEffectProcess.aiEffect = arrayListEffect.get(position);
        if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false)) {
            SelectImage();
        } else {
            if (AIEffectProcess.aiEffect.isPremium) {
                Intent intent = new Intent(this, AppSubscriptionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                SelectImage();
            }
        }
    }


    /**
     * Launched through the launcher so the picked image returns to pickPhotoLauncher.
     */
    public void SelectImage() {
        // FLAG_ACTIVITY_SINGLE_TOP stops a second selection screen from stacking if one is already
        // on top.
        Intent intent = new Intent(this, MediaSelectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pickPhotoLauncher.launch(intent);
    }
}
