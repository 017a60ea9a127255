/*
 * Builds a composite picture from a downloaded template and a user photo whose background is cut
 * out by a remote service, then lets the user save it as a PNG. onCreate starts LoadTemplateTask,
 * which fetches the template's background and mask from the URLs in the static aiBlend. Only if
 * both decode does it chain CutOutPersonTask, which uploads the photo at the "person" path and
 * decodes the reply into person. After that, bg, mask and person are all set, so the exposure view
 * and getFinalOutputBitmap can layer them and the save button appears. Saving runs
 * DownloadImageTask, which writes the view's output, shows an ad through callAds and opens the
 * preview screen, while each failure along the chain shows a toast and closes the activity.
 */
package growup.bkt.videocollagemaker.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.ads.AdsLoadUtil;
import growup.bkt.videocollagemaker.ads.AdsVariable;
import growup.bkt.videocollagemaker.databinding.ActivityAiblendProcessBinding;
import growup.bkt.videocollagemaker.databinding.DialogDownloadBinding;
import growup.bkt.videocollagemaker.fragments.HomeFragment;
import growup.bkt.videocollagemaker.models.AiBlend;
import growup.bkt.videocollagemaker.utils.FileUtils;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AIBlendProcess extends BaseActivity {
    /**
     * Template data the caller must set before starting this activity; LoadTemplateTask,
     * CutOutPersonTask and getFinalOutputBitmap read its URLs, size and position with no null
     * check.
     */
    public static AiBlend aiBlend;
    ActivityAiblendProcessBinding binding;
    /**
     * Assigned on background threads: bg and mask by LoadTemplateTask, person by CutOutPersonTask.
     * The main thread reads them only from the matching onPostExecute onward.
     */
    Bitmap bg,mask,person;
    String path,type;


    /**
     * elapsedRealtime value of the last accepted save tap, used to drop repeat taps within one
     * second.
     */
    public long mLastClickTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiblendProcessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header,1080,180,true);
        HelperResizer.setSize(binding.back,90,90,true);
        HelperResizer.setSize(binding.save,90,90,true);
        HelperResizer.setSize(binding.lottie,500,500,true);

        // The Type extra must be present, because equals is called on it directly; a value
        // matching none of the four cases leaves the header text as the layout sets it.
        path = getIntent().getStringExtra("person");
        type = getIntent().getStringExtra("Type");
        if(type.equals("aiBlend")){
            binding.headerText.setText(getResources().getString(R.string.pvcm_14));
        }
        else if(type.equals("dripArt")){
            binding.headerText.setText(getResources().getString(R.string.pvcm_15));
        }
        else if(type.equals("bgArt")){
            binding.headerText.setText(getResources().getString(R.string.pvcm_17));
        }
        else if(type.equals("profilePic")){
            binding.headerText.setText(getResources().getString(R.string.pvcm_16));
        }
        // Save stays hidden until a composite has been built in CutOutPersonTask.
        binding.save.setVisibility(View.INVISIBLE);
        // Starts the chain; the cut-out upload runs only after both template images have
        // downloaded and decoded.
        new LoadTemplateTask().execute();

        binding.save.setOnClickListener(v -> {
            // For example, after a tap accepted at 5000 ms, a tap at 5400 ms returns here while
            // one at 6000 ms starts a new save.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            new DownloadImageTask().execute();
        });

        // While processing, back only shows a message; CutOutPersonTask swaps this listener for
        // finish() once the composite is displayed.
        binding.back.setOnClickListener(v -> Toast.makeText(this, getResources().getString(R.string.pvcm_34), Toast.LENGTH_SHORT).show());
    }

    /**
     * Downloads the background, then the mask, one after the other on the task's thread; returns
     * "Done" if both streams were read, or null on any exception.
     */
    class LoadTemplateTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL(aiBlend.bg);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream yields null instead of throwing when the data is not a decodable
                // image, which is why onPostExecute also checks bg and mask and not just the
                // result string.
                bg  = BitmapFactory.decodeStream(input);
                input.close();

                url = new URL(aiBlend.mask);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                input = connection.getInputStream();
                mask  = BitmapFactory.decodeStream(input);
                input.close();

                return "Done";
            } catch (Exception e) {
                Log.d("TAG", "doInBackground: 0 " + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (s == null) {
                Toast.makeText(AIBlendProcess.this, getResources().getString(R.string.pvcm_33), Toast.LENGTH_SHORT).show();
                finish();
            }
            else {
                // Both images must exist before the cut-out step, since getFinalOutputBitmap and
                // the exposure view use them.
                if(bg!=null && mask !=null)
                    new CutOutPersonTask().execute();
                else{
                    Toast.makeText(AIBlendProcess.this, getResources().getString(R.string.pvcm_33), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    /**
     * Posts the photo file as a multipart form with format png and model v1 to the address in
     * AdsVariable.matteUrl, allowing 60 seconds each to connect, write and read, and decodes the
     * reply body into person.
     */
    class CutOutPersonTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                final OkHttpClient client = new OkHttpClient().newBuilder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("image", new File(path).getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"),
                                        new File(path)))
                        .addFormDataPart("format", "png")
                        .addFormDataPart("model", "v1")
                        .build();
                Request request = new Request.Builder()
                        .url(AdsVariable.matteUrl)
                        .method("POST", body)
                        .addHeader("X-Client-Version", "web")
                        .build();
                Response response = client.newCall(request).execute();
                // A non-2xx status or a missing body leads to a null result; the response is
                // closed on both paths, on success only after the body has been decoded.
                if (response.isSuccessful() && response.body() != null) {
                    InputStream inputStream = response.body().byteStream();
                    person = BitmapFactory.decodeStream(inputStream);
                    response.close();
                    Log.d("TAG", "doInBackground: 0 " + person);
                    return "Done";
                } else {
                    response.close();
                    Log.d("TAG", "doInBackground: 1");
                }
            } catch (Exception e) {
                Log.d("TAG", "doInBackground: 2 " + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (s == null) {
                Toast.makeText(AIBlendProcess.this, getResources().getString(R.string.pvcm_33), Toast.LENGTH_SHORT).show();
                finish();
            }
            else {
                if (person != null) {
                    // A square background sizes the exposure view to its own pixel size; any other
                    // shape uses the screen width minus 100 and height minus 220, so a 1080x2340
                    // screen gives 980x2120.
                    int width = bg.getWidth();
                    int height = bg.getHeight();
                    if (width != height) {
                        width = HelperResizer.getWidth(context) - 100;
                        height = HelperResizer.getHeight(context) - 220;
                    }
                    HelperResizer.setSize(binding.exposureView, width, height, true);
                    // Hands the view all three bitmaps plus the template's size and offset for the
                    // person layer.
                    binding.exposureView.setImages(AIBlendProcess.this, bg, mask, person, aiBlend.widthUserImage, aiBlend.heightUserImage, aiBlend.leftPositionUserImage, aiBlend.topPositionUserImage);
                    // Builds the composite here as well; null means one of the three bitmaps is
                    // missing, and that ends the activity.
                    Bitmap output = getFinalOutputBitmap();
                    if (output!=null){
                        binding.save.setVisibility(View.VISIBLE);
                        binding.lottie.setVisibility(View.GONE);
                        binding.output.setVisibility(View.VISIBLE);
                        // With the result shown, back now simply closes the screen.
                        binding.back.setOnClickListener(v -> finish());
                        Glide.with(AIBlendProcess.this).load(output).into(binding.output);
                        // Sizes the preview view from the composite's pixel dimensions through
                        // HelperResizer.
                        HelperResizer.setSize(binding.output, output.getWidth(), output.getHeight(), true);
                    }
                    else{
                        Toast.makeText(AIBlendProcess.this, getResources().getString(R.string.pvcm_33), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                else{
                    Toast.makeText(AIBlendProcess.this, getResources().getString(R.string.pvcm_33), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    /**
     * Shows a modal progress dialog, writes the exposure view's output to a PNG named after the
     * current time in milliseconds under FileUtils.defaultPath, then waits three seconds, shows an
     * ad and opens the preview.
     */
    @SuppressLint("StaticFieldLeak")
    class DownloadImageTask extends AsyncTask<String, Void, String> {
        DialogDownloadBinding dialogBinding;
        Dialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogBinding = DialogDownloadBinding.inflate(getLayoutInflater());
            dialog = new Dialog(AIBlendProcess.this);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogBinding.getRoot());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            // Returning true consumes every key, back included, so only the dismiss calls in
            // onPostExecute close the dialog.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    return true;
                }
            });
            HelperResizer.setSize(dialogBinding.lottie,300,300,true);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Saves the exposure view's own output, not the bitmap built by getFinalOutputBitmap
            // for the preview.
            Bitmap bmp = binding.exposureView.getFinalOutputBitmap();
            String pathToSave = FileUtils.defaultPath + "/" + System.currentTimeMillis() + ".png";
            try (FileOutputStream out = new FileOutputStream(pathToSave)) {
                // PNG is lossless, so the quality value of 100 has no effect on the written file.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                return pathToSave;
            } catch (IOException e) {
                Log.e("TAG", "saveAsPhoto: ", e);
            }
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        protected void onPostExecute(String result) {
            // On a write failure the dialog closes at once and the user stays on this screen with
            // the save button still available.
            if(result==null){
                dialog.dismiss();
                Toast.makeText(AIBlendProcess.this, getResources().getString(R.string.pvcm_34), Toast.LENGTH_SHORT).show();
            }
            else {
                // Keeps the dialog up for 3000 ms after the file is written, then closes it before
                // the ad.
                new Handler().postDelayed(() -> {
                    dialog.dismiss();
                    callAds(new HomeFragment.AdsInterface() {
                        @Override
                        public void finishAds() {
                            Intent i = new Intent(AIBlendProcess.this, CreationImagePreviewActivity.class);
                            // These flags clear the task, so the preview becomes its only activity
                            // and back from there does not return here.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtra("isFromVideoCreation", true);
                            i.putExtra("path", result);
                            startActivity(i);
                            finish();
                        }
                    });
                }, 3000);
            }
        }
    }

    /**
     * Both FullscreenAds callbacks forward to finishAds, so the caller's continuation runs whether
     * the ad was shown or failed to load.
     */
    public void callAds(HomeFragment.AdsInterface adsInterface) {
        new AdsLoadUtil(this).callAdMobAds(AdsVariable.fullScreenDownloadButton, AIBlendProcess.this, new AdsLoadUtil.FullscreenAds() {
            @Override
            public void nextActivity() {
                adsInterface.finishAds();
            }

            @Override
            public void loadToFail() {
                adsInterface.finishAds();
            }
        });
    }

    /**
     * Draws three layers on a canvas the size of bg: the background, then the person scaled to the
     * template's widthUserImage by heightUserImage at its left and top offsets, then the mask
     * stretched to the background size on top, so the mask's opaque pixels cover the person and
     * its transparent ones let it show. For example, with a 1000x1000 background, a 400x600 person
     * at (300, 200) covers x 300 to 700 and y 200 to 800 under the mask. Returns null if any of
     * the three bitmaps is missing.
     */
    public Bitmap getFinalOutputBitmap() {
        if (bg==null || mask==null || person==null){
            Log.d("TAG", "getFinalOutputBitmap: Null");
            return null;
        }
        int width = bg.getWidth();
        int height = bg.getHeight();
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Scaling bg to its own width and height leaves its size unchanged; it only yields a
        // separate bitmap for drawing.
        Bitmap primaryLayer = Bitmap.createScaledBitmap(bg, width, height, true);
        Bitmap secondLayer = Bitmap.createScaledBitmap(person, aiBlend.widthUserImage, aiBlend.heightUserImage, true);
        Bitmap mask = Bitmap.createScaledBitmap(this.mask, width, height, true);
        c.drawBitmap(primaryLayer, 0, 0, null);
        c.drawBitmap(secondLayer, aiBlend.leftPositionUserImage, aiBlend.topPositionUserImage, null);
        c.drawBitmap(mask,0, 0, null);
        Log.d("TAG", "getFinalOutputBitmap: Null "+b);
        return b;
    }
}
