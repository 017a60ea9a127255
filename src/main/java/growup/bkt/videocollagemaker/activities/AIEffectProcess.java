/*
 * Builds a photo effect by cutting the person out of the user's photo and placing that cut-out
 * into a downloaded template, then saves the result. onCreate reads the photo path and starts
 * LoadTemplateTask. That task downloads the background and two mask bitmaps named by the static
 * aiEffect. When all three decode, CutOutPersonTask uploads the photo to AdsVariable.matteUrl,
 * decodes the reply into person, feeds the layers to exposureView and shows a preview. The save
 * button runs DownloadImageTask, which writes the view's output to a PNG and, after a delay and a
 * full-screen ad, opens CreationImagePreviewActivity. Any failure along the way shows a toast and
 * finishes the activity.
 */
package growup.bkt.videocollagemaker.activities;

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
import growup.bkt.videocollagemaker.databinding.ActivityAieffectProcessBinding;
import growup.bkt.videocollagemaker.databinding.DialogDownloadBinding;
import growup.bkt.videocollagemaker.fragments.HomeFragment;
import growup.bkt.videocollagemaker.models.AiEffect;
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

public class AIEffectProcess extends BaseActivity {
    ActivityAieffectProcessBinding binding;
    /**
     * The two background tasks fill these on worker threads, and the main thread reads them in
     * onPostExecute and getFinalOutputBitmap; getFinalOutputBitmap returns null until all four are
     * set.
     */
    Bitmap bg, mask1, mask2, person;
    /**
     * Local file path of the user photo, taken from the "person" extra. CutOutPersonTask uploads
     * this file, so a null or unreadable path ends in that task's catch block and the activity
     * finishes.
     */
    String path;
    /**
     * Static and dereferenced without null checks by LoadTemplateTask and the compositing code, so
     * the caller has to assign it before starting this activity.
     */
    public static AiEffect aiEffect;
    /**
     * Time of the last accepted save tap; any tap within 1000 ms of it is ignored, so a quick
     * double tap does not start two saves.
     */
    public long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAieffectProcessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header, 1080, 180, true);
        HelperResizer.setSize(binding.back, 90, 90, true);
        HelperResizer.setSize(binding.save, 90, 90, true);
        HelperResizer.setSize(binding.lottie, 500, 500, true);

        path = getIntent().getStringExtra("person");
        // Save stays hidden until CutOutPersonTask has filled exposureView, so DownloadImageTask
        // cannot run against an empty view.
        binding.save.setVisibility(View.INVISIBLE);
        new LoadTemplateTask().execute();
        // While loading, back only shows a toast; CutOutPersonTask swaps in a listener that
        // finishes once the preview is ready.
        binding.back.setOnClickListener(v -> Toast.makeText(this, getResources().getString(R.string.pvcm_34), Toast.LENGTH_SHORT).show());
        binding.save.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            new DownloadImageTask().execute();
        });
    }

    /**
     * Both ad callbacks call finishAds, so the continuation runs whether the full-screen ad shows
     * or fails to load.
     */
    public void callAds(HomeFragment.AdsInterface adsInterface) {
        AdsLoadUtil adsLoadUtil = new AdsLoadUtil(this);
        adsLoadUtil.callAdMobAds(AdsVariable.fullScreenDownloadButton, this, new AdsLoadUtil.FullscreenAds() {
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
     * Writes the exposure view's composited bitmap as a PNG under FileUtils.defaultPath, named by
     * the current time in milliseconds, and returns the path, or null on an IOException.
     */
    class DownloadImageTask extends AsyncTask<String, Void, String> {
        Dialog dialog;
        DialogDownloadBinding dialogBinding;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogBinding = DialogDownloadBinding.inflate(getLayoutInflater());
            dialog = new Dialog(AIEffectProcess.this);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogBinding.getRoot());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            // Returning true consumes every key, back included, so the user cannot dismiss the
            // progress dialog while the file is written.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            HelperResizer.setSize(dialogBinding.lottie, 300, 300, true);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            Bitmap bitmap = binding.exposureView.getFinalOutputBitmap();
            String file = FileUtils.defaultPath + "/" + System.currentTimeMillis() + ".png";

            // try-with-resources closes the stream on both paths; an IOException returns null,
            // which onPostExecute turns into a toast with the dialog dismissed.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                return file;
            } catch (IOException e) {
                Log.e("TAG", "saveAsPhoto: ", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(final String result) {
            if (result == null) {
                dialog.dismiss();
                Toast.makeText(AIEffectProcess.this, getResources().getString(R.string.pvcm_34), Toast.LENGTH_SHORT).show();
            } else {
                // After a successful write the dialog stays up another 3000 ms before the ad and
                // navigation follow.
                new Handler().postDelayed(() -> {
                    dialog.dismiss();
                    callAds(new HomeFragment.AdsInterface() {
                        @Override
                        public void finishAds() {
                            Intent intent = new Intent(AIEffectProcess.this, CreationImagePreviewActivity.class);
                            // NEW_TASK with CLEAR_TASK removes this activity and everything below
                            // it from the task, so back from the preview does not come here;
                            // finish() ends this instance as well.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("isFromVideoCreation", true);
                            intent.putExtra("path", result);
                            startActivity(intent);
                            finish();
                        }
                    });
                }, 3000);
            }
        }
    }

    /**
     * Downloads the background, then mask1, then mask2, one after another over HTTP. Any
     * exception, such as a malformed URL or a network error, returns null and skips the remaining
     * downloads.
     */
    class LoadTemplateTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String[] strings) {
            try {
                URL url = new URL(aiEffect.bg);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null instead of throwing when the bytes are not a decodable
                // image, which is why onPostExecute checks each bitmap as well as the result
                // string.
                bg = BitmapFactory.decodeStream(input);
                input.close();

                url = new URL(aiEffect.mask1);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                input = connection.getInputStream();
                mask1 = BitmapFactory.decodeStream(input);
                input.close();

                url = new URL(aiEffect.mask2);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                input = connection.getInputStream();
                mask2 = BitmapFactory.decodeStream(input);
                input.close();

                return "Done";
            } catch (Exception ex) {
                Log.d("TAG", "doInBackground: 0 " + ex.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // Both failure branches show the same toast and close the activity; the cut-out
            // request is sent only when all three template bitmaps exist.
            if (s == null) {
                Toast.makeText(AIEffectProcess.this, getResources().getString(R.string.pvcm_33), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                if (bg != null && mask1 != null && mask2 != null) {
                    new CutOutPersonTask().execute();
                } else {
                    Toast.makeText(AIEffectProcess.this, getResources().getString(R.string.pvcm_33), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    /**
     * Uploads the user photo as a multipart form with fields image, format=png and model=v1, and
     * decodes the response body into person.
     */
    class CutOutPersonTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String[] strings) {
            try {
                // A 60 s limit on each of connect, write and read leaves room for a large upload
                // and for processing on the server.
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();

                MediaType mediaType = MediaType.parse("application/octet-stream");

                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("image", new File(path).getName(), RequestBody.create(mediaType, new File(path)))
                        .addFormDataPart("format", "png")
                        .addFormDataPart("model", "v1")
                        .build();

                // Background removal: the response body is the cut-out person image
                Request request = new Request.Builder()
                        .url(AdsVariable.matteUrl)
                        .method("POST", body)
                        .addHeader("X-Client-Version", "web")
                        .build();

                Response response = client.newCall(request).execute();
                // A non-2xx status or missing body returns null; the response is closed on both
                // branches so the connection is released.
                if (response.isSuccessful() && response.body() != null) {
                    InputStream input = response.body().byteStream();
                    // The stream is decoded before response.close(), because closing the response
                    // also closes this stream.
                    person = BitmapFactory.decodeStream(input);
                    response.close();
                    Log.d("TAG", "doInBackground: 0 " + person);
                    return "Done";
                } else {
                    response.close();
                    Log.d("TAG", "doInBackground: 1");
                    return null;
                }
            } catch (Exception e) {
                Log.d("TAG", "doInBackground: 2 " + e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            if (s == null) {
                Toast.makeText(AIEffectProcess.this, getResources().getString(R.string.pvcm_33), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                if (person != null) {
                    // Sizes the view to the background's pixel dimensions before handing it the
                    // four layers and the user-image box from aiEffect.
                    HelperResizer.setSize(binding.exposureView, bg.getWidth(), bg.getHeight(), true);
                    binding.exposureView.setImages(AIEffectProcess.this, bg, mask1, mask2, person, aiEffect.widthUserImage, aiEffect.heightUserImage, aiEffect.leftPositionUserImage, aiEffect.topPositionUserImage);
                    // The preview comes from this activity's own compositing, while saving reads
                    // exposureView.getFinalOutputBitmap, so the stored file comes from the view
                    // rather than from this bitmap.
                    Bitmap bitmap = getFinalOutputBitmap();
                    if (bitmap != null) {
                        binding.save.setVisibility(View.VISIBLE);
                        binding.lottie.setVisibility(View.GONE);
                        binding.output.setVisibility(View.VISIBLE);
                        // From here on, back leaves the activity instead of showing the toast set
                        // in onCreate.
                        binding.back.setOnClickListener(v -> finish());
                        Glide.with(AIEffectProcess.this).load(bitmap).into(binding.output);
                        HelperResizer.setSize(binding.output, bitmap.getWidth(), bitmap.getHeight(), true);
                    } else {
                        Toast.makeText(AIEffectProcess.this, getResources().getString(R.string.pvcm_33), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    Toast.makeText(AIEffectProcess.this, getResources().getString(R.string.pvcm_33), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    /**
     * Returns null unless all four bitmaps are loaded; otherwise it allocates a new ARGB_8888
     * bitmap the size of the background on every call.
     */
    public Bitmap getFinalOutputBitmap() {
        if (bg != null && mask1 != null && mask2 != null && person != null) {
            int canvasWidth = bg.getWidth();
            int canvasHeight = bg.getHeight();

            Bitmap combinedBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combinedBitmap);

            // The background and both masks are scaled to their own sizes, which yields same-size
            // copies, so the person is the only layer actually resized. For example, a 400×600
            // cut-out with widthUserImage 300 and heightUserImage 450 is drawn at 300×450.
            Bitmap backgroundLayer = Bitmap.createScaledBitmap(bg, canvasWidth, canvasHeight, true);
            Bitmap personLayer = Bitmap.createScaledBitmap(person, aiEffect.widthUserImage, aiEffect.heightUserImage, true);
            Bitmap mask1Layer = Bitmap.createScaledBitmap(mask1, mask1.getWidth(), mask1.getHeight(), true);
            Bitmap mask2Layer = Bitmap.createScaledBitmap(mask2, mask2.getWidth(), mask2.getHeight(), true);

            // Layer order: background, person, then the two mask overlays
            canvas.drawBitmap(backgroundLayer, 0, 0, null);
            // The person is drawn before the masks so the mask overlays cover its edges. Its
            // top-left corner lands at the template's left and top offsets in background pixels.
            canvas.drawBitmap(personLayer, aiEffect.leftPositionUserImage, aiEffect.topPositionUserImage, null);
            canvas.drawBitmap(mask1Layer, 0, 0, null);
            // The second mask sits on the bottom edge: a 200 px tall mask2 covers the last 200
            // rows, and one as tall as the background covers all of it.
            canvas.drawBitmap(mask2Layer, 0, canvasHeight - mask2.getHeight(), null);

            return combinedBitmap;
        }
        return null;
    }
}
