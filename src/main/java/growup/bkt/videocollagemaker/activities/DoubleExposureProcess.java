/*
 * Builds a double-exposure picture from a template and the picked photo in three chained
 * background steps, then saves it. LoadTemplateTask fetches the bg and city layers from
 * doubleExposure's URLs. Only if both decode does its onPostExecute start CutOutPersonTask, which
 * uploads the photo at path and decodes the returned cut-out into person. That task's
 * onPostExecute sizes exposureView, hands it the three bitmaps and shows the composite;
 * DownloadImageTask later asks the view for the composite again and writes it as a PNG. Every
 * failure along the chain ends the screen with the same error message.
 */
package growup.bkt.videocollagemaker.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import growup.bkt.videocollagemaker.databinding.ActivityDoubleExposureProcessBinding;
import growup.bkt.videocollagemaker.databinding.DialogDownloadBinding;
import growup.bkt.videocollagemaker.fragments.HomeFragment;
import growup.bkt.videocollagemaker.models.DoubleExposure;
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

/**
 * Runs the same chain as AIBlendProcess for a double exposure: download the template's background
 * and city layers, cut the person out of the picked photo through the remote matting endpoint,
 * then compose them in DoubleExposureView. doubleExposure must be set before this activity starts.
 */
public class DoubleExposureProcess extends BaseActivity {
    /**
     * Because it is static, it is shared by every instance and outlives this screen.
     * LoadTemplateTask reads its bg and city URLs.
     */
    public static DoubleExposure doubleExposure;
    ActivityDoubleExposureProcessBinding binding;
    /**
     * bg and city are filled by LoadTemplateTask and person by CutOutPersonTask, each on a worker
     * thread, and they are read only in later onPostExecute calls.
     */
    Bitmap bg, city, person;
    /**
     * The local file from the "person" extra, uploaded as it is to the matting endpoint.
     */
    String path;

    /**
     * Time of the last accepted save tap on the elapsedRealtime clock.
     */
    public long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDoubleExposureProcessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header, 1080, 180, true);
        HelperResizer.setSize(binding.back, 90, 90, true);
        HelperResizer.setSize(binding.save, 90, 90, true);
        HelperResizer.setSize(binding.lottie, 500, 500, true);

        path = getIntent().getStringExtra("person");
        binding.headerText.setText(getResources().getString(R.string.pvcm_13));
        // Save stays hidden until the composite has been built in CutOutPersonTask.
        binding.save.setVisibility(View.INVISIBLE);
        // Only the first step starts here. Each task's onPostExecute starts the next, so the steps
        // run strictly in order.
        new LoadTemplateTask().execute();

        binding.save.setOnClickListener(v -> {
            // Taps within 1000 ms of the last accepted one are ignored, so one save cannot start
            // two downloads.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            new DownloadImageTask().execute();
        });

        // While processing runs, back only shows a message. It is replaced with finish() once the
        // result is shown.
        binding.back.setOnClickListener(v -> Toast.makeText(this, getResources().getString(R.string.pvcm_34), Toast.LENGTH_SHORT).show());
    }

    /**
     * Downloads the two template layers. Any exception returns null, which closes the activity
     * with an error message.
     */
    class LoadTemplateTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                // If doubleExposure was never set, this throws a NullPointerException. The catch
                // below turns that into null as well.
                URL url = new URL(doubleExposure.bg);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // getInputStream throws for HTTP error statuses such as 404, which also lands in
                // the catch.
                InputStream input = connection.getInputStream();
                bg = BitmapFactory.decodeStream(input);
                input.close();

                // The city layer is fetched only after bg has fully downloaded, so the two
                // requests never overlap.
                url = new URL(doubleExposure.city);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                input = connection.getInputStream();
                city = BitmapFactory.decodeStream(input);
                input.close();

                // "Done" only marks success; onPostExecute checks that the value is non-null, not
                // what it says.
                return "Done";
            } catch (Exception e) {
                Log.d("TAG", "doInBackground: 0 " + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // decodeStream gives null for data it cannot decode, so both layers are checked.
            if (s != null && bg != null && city != null) {
                new CutOutPersonTask().execute();
            } else {
                Toast.makeText(DoubleExposureProcess.this, getResources().getString(R.string.pvcm_33), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Cuts the person out of the picked photo with the same matting request AIBlendProcess makes.
     */
    class CutOutPersonTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                // Each stage of the request can wait up to 60 seconds before it fails, and the
                // spinner stays up during that time.
                final OkHttpClient client = new OkHttpClient().newBuilder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();
                // The photo is streamed from disk as the "image" part under its own file name,
                // alongside the fixed "format" and "model" fields.
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("image", new File(path).getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"),
                                        new File(path)))
                        .addFormDataPart("format", "png")
                        .addFormDataPart("model", "v1")
                        .build();
                // The endpoint comes from AdsVariable.matteUrl. A non-2xx reply is logged and
                // yields null.
                Request request = new Request.Builder()
                        .url(AdsVariable.matteUrl)
                        .method("POST", body)
                        .addHeader("X-Client-Version", "web")
                        .build();
                Response response = client.newCall(request).execute();
                if (response.isSuccessful() && response.body() != null) {
                    // decodeStream reads the body before the response is closed on the next line.
                    // A body it cannot decode leaves person null, which onPostExecute treats as
                    // failure.
                    InputStream inputStream = response.body().byteStream();
                    // The body is the cut-out person as a PNG with transparency.
                    person = BitmapFactory.decodeStream(inputStream);
                    response.close();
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
            // A failed request and an undecodable body end the screen the same way.
            if (s == null || person == null) {
                Toast.makeText(DoubleExposureProcess.this, getResources().getString(R.string.pvcm_33), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            int width = bg.getWidth();
            int height = bg.getHeight();
            // As in AIBlendProcess: a square background keeps its own pixel size, any other shape
            // is sized from the screen.
            if (width != height) {
                // For example, a 1080x1920 background on a screen that HelperResizer reports as
                // 1080x2340 gets a 980x2120 view.
                width = HelperResizer.getWidth(context) - 100;
                height = HelperResizer.getHeight(context) - 220;
            }
            // The view is sized, given the images and read back all in this one main-thread pass.
            HelperResizer.setSize(binding.exposureView, width, height, true);
            binding.exposureView.setImages(bg, city, person);
            // A null composite from the view is handled like any other failure below.
            Bitmap output = binding.exposureView.getFinalOutputBitmap();
            if (output != null) {
                binding.save.setVisibility(View.VISIBLE);
                binding.lottie.setVisibility(View.GONE);
                binding.output.setVisibility(View.VISIBLE);
                // Back now leaves normally, because a result exists.
                binding.back.setOnClickListener(v -> finish());
                Glide.with(DoubleExposureProcess.this).load(output).into(binding.output);
                // The result view is sized to the composite's own pixel size.
                HelperResizer.setSize(binding.output, output.getWidth(), output.getHeight(), true);
            } else {
                Toast.makeText(DoubleExposureProcess.this, getResources().getString(R.string.pvcm_33), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class DownloadImageTask extends AsyncTask<String, Void, String> {
        DialogDownloadBinding dialogBinding;
        Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogBinding = DialogDownloadBinding.inflate(getLayoutInflater());
            dialog = new Dialog(DoubleExposureProcess.this);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogBinding.getRoot());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    return true;
                }
            });
            HelperResizer.setSize(dialogBinding.lottie, 300, 300, true);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The composite is requested from exposureView again here rather than kept from
            // CutOutPersonTask.
            Bitmap bmp = binding.exposureView.getFinalOutputBitmap();
            // A millisecond timestamp keeps successive saves from overwriting each other.
            String pathToSave = FileUtils.defaultPath + "/" + System.currentTimeMillis() + ".png";
            // try-with-resources closes the stream whether or not writing succeeds. PNG ignores
            // the quality value 100.
            try (FileOutputStream out = new FileOutputStream(pathToSave)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                return pathToSave;
            } catch (IOException e) {
                Log.e("TAG", "saveAsPhoto: ", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result == null) {
                // On failure the dialog closes at once and the user stays here and can tap save
                // again.
                dialog.dismiss();
                Toast.makeText(DoubleExposureProcess.this, getResources().getString(R.string.pvcm_34), Toast.LENGTH_SHORT).show();
            } else {
                // The dialog stays up for 3000 ms before the ad and the preview.
                new Handler().postDelayed(() -> {
                    dialog.dismiss();
                    // The preview opens from finishAds, which callAds calls whether the ad shows
                    // or fails.
                    callAds(new HomeFragment.AdsInterface() {
                        @Override
                        public void finishAds() {
                            Intent i = new Intent(DoubleExposureProcess.this, CreationImagePreviewActivity.class);
                            // Clearing the task means back from the preview goes to MainActivity,
                            // not to this screen.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtra("isFromVideoCreation", true);
                            // result is the saved file's path, and it is the file the preview
                            // opens.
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
     * Whether the ad is shown or fails to load, the flow continues the same way.
     */
    public void callAds(HomeFragment.AdsInterface adsInterface) {
        new AdsLoadUtil(this).callAdMobAds(AdsVariable.fullScreenDownloadButton, DoubleExposureProcess.this, new AdsLoadUtil.FullscreenAds() {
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
}
