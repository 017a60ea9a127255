/*
 * Turns the photo path in the "person" extra into an enhanced copy on a background task, lets the
 * user compare it with the original, and saves it. EnhanceTask runs decode and then enhance off
 * the main thread and publishes its bitmaps through the fields original and enhanced, which the
 * compare views and DownloadImageTask read later. enhance works in two passes: a ColorMatrix grade
 * drawn through a Canvas, then a per-pixel 3x3 sharpen whose channels each go through sharpen.
 * After savePng writes the file, a fixed delay, an ad and the preview screen follow, and this
 * screen finishes.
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
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.ads.AdsLoadUtil;
import growup.bkt.videocollagemaker.ads.AdsVariable;
import growup.bkt.videocollagemaker.databinding.ActivityAienhanceProcessBinding;
import growup.bkt.videocollagemaker.databinding.DialogDownloadBinding;
import growup.bkt.videocollagemaker.fragments.HomeFragment;
import growup.bkt.videocollagemaker.utils.FileUtils;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Enhances the cropped photo given as "person" on the device: a contrast and saturation boost,
 * then a light sharpen. It shows the result, with the original while compare is held, and saves
 * it as a PNG like AIBlendProcess.
 */
public class AIEnhanceProcess extends BaseActivity {
    /**
     * Larger photos are decoded at a power-of-two fraction, so the longest side stays at or below
     * this many pixels and the pixel arrays fit in memory.
     */
    static final int MAX_SIDE = 2048;
    /**
     * Scales each colour channel around mid-grey. With 1.15 the offset in enhance is (1 - 1.15) *
     * 128 = -19.2, so 200 becomes 200 * 1.15 - 19.2 = 210.8 and 50 becomes 38.3.
     */
    static final float CONTRAST = 1.15f;
    /**
     * Passed to ColorMatrix.setSaturation, where 1 leaves colours unchanged and values above 1
     * push them further from grey.
     */
    static final float SATURATION = 1.25f;
    /**
     * Weight of each of the four neighbours in the sharpen kernel; the centre gets 1 + 4 times it.
     */
    static final float SHARPEN = 0.25f;

    ActivityAienhanceProcessBinding binding;
    /**
     * original is set on EnhanceTask's worker thread and enhanced only in its onPostExecute. The
     * save button appears only once enhanced exists.
     */
    Bitmap original, enhanced;
    /**
     * Read once in onCreate and used only by EnhanceTask.
     */
    String path;

    /**
     * Time of the last accepted save tap on the elapsedRealtime clock, which does not jump when
     * the wall clock is changed.
     */
    public long mLastClickTime = 0;

    /**
     * The lint check is silenced because the compare touch listener consumes events without
     * calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAienhanceProcessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header, 1080, 180, true);
        HelperResizer.setSize(binding.back, 90, 90, true);
        HelperResizer.setSize(binding.save, 90, 90, true);
        HelperResizer.setSize(binding.compare, 90, 90, true);
        HelperResizer.setSize(binding.lottie, 500, 500, true);

        path = getIntent().getStringExtra("person");
        // Save and compare stay hidden until the enhanced photo exists.
        binding.save.setVisibility(View.INVISIBLE);
        binding.compare.setVisibility(View.INVISIBLE);
        // The task starts before the listeners below are set. Its onPostExecute runs on the main
        // thread after onCreate has returned, so it replaces the back listener set here rather
        // than being overwritten by it.
        new EnhanceTask().execute();

        binding.save.setOnClickListener(v -> {
            // Taps within 1000 ms of the last accepted one are ignored, so one save cannot start
            // two downloads.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            new DownloadImageTask().execute();
        });

        // Holding compare shows the original photo; releasing it shows the enhanced one again.
        binding.compare.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.imageViewOld.setVisibility(View.VISIBLE);
                binding.imageViewNew.setVisibility(View.INVISIBLE);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                binding.imageViewNew.setVisibility(View.VISIBLE);
                binding.imageViewOld.setVisibility(View.INVISIBLE);
            }
            // Consuming every event keeps the later UP and CANCEL coming to this listener.
            // Returning false on ACTION_DOWN would leave the original showing.
            return true;
        });

        // While processing runs, back only shows a message. It is replaced with finish() once the
        // result is shown.
        binding.back.setOnClickListener(v -> Toast.makeText(this, getResources().getString(R.string.pvcm_34), Toast.LENGTH_SHORT).show());
    }

    /**
     * Any failure, including an unreadable file, reaches onPostExecute as a null result.
     */
    class EnhanceTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            // The catch also covers OutOfMemoryError, because enhance allocates a second bitmap
            // and two int arrays of width * height. At the 2048x2048 cap, each of these is about
            // 16 MB.
            try {
                // original is assigned here, off the main thread, and read in onPostExecute only
                // after the task completes.
                original = decode(path);
                return original == null ? null : enhance(original);
            } catch (Exception | OutOfMemoryError e) {
                Log.d("TAG", "doInBackground: " + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // decode returning null and any caught error share this path: a message is shown and
            // the screen closes.
            if (result == null) {
                Toast.makeText(AIEnhanceProcess.this, getResources().getString(R.string.pvcm_33), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            enhanced = result;
            binding.lottie.setVisibility(View.GONE);
            binding.save.setVisibility(View.VISIBLE);
            binding.compare.setVisibility(View.VISIBLE);
            binding.imageViewNew.setVisibility(View.VISIBLE);
            binding.imageViewOld.setVisibility(View.INVISIBLE);
            // Back now leaves normally, because a result exists.
            binding.back.setOnClickListener(v -> finish());
            // Both images are loaded once here. Compare then only swaps visibility between the two
            // views.
            Glide.with(AIEnhanceProcess.this).load(original).into(binding.imageViewOld);
            Glide.with(AIEnhanceProcess.this).load(enhanced).into(binding.imageViewNew);
        }
    }

    /**
     * Decodes the photo at path, halving it until its longest side is at most MAX_SIDE. Returns
     * null when the file is missing or not an image.
     */
    static Bitmap decode(String path) {
        // The first pass reads only the header, filling outWidth and outHeight without allocating
        // pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A missing or non-image file leaves the sizes unset at or below 0, which is caught here
        // before any pixel memory is used.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the integer-divided longest side fits. For example,
        // 5000x3000 gives 5000, then 2500, then 1250, so inSampleSize ends at 4 and the decode is
        // about 1250x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        // ARGB_8888 keeps alpha and full channel depth, the same config enhance uses for its
        // output.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The second pass decodes the file again, so it can still return null, which EnhanceTask
        // treats as failure.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns a new bitmap of the same size: saturation and contrast raised through a ColorMatrix
     * (contrast pivots on mid-grey, so 128 stays 128), then sharpened with a 3x3 kernel. Edge
     * pixels use their nearest neighbours inside the image. Alpha is kept.
     */
    static Bitmap enhance(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();

        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(SATURATION);
        // This offset keeps mid-grey fixed: 128 * 1.15 - 19.2 = 128.
        float translate = (1f - CONTRAST) * 128f;
        // postConcat applies this contrast matrix after the saturation matrix, so saturation is
        // changed first.
        matrix.postConcat(new ColorMatrix(new float[]{
                CONTRAST, 0, 0, 0, translate,
                0, CONTRAST, 0, 0, translate,
                0, 0, CONTRAST, 0, translate,
                0, 0, 0, 1, 0}));
        // The grade goes into a new bitmap, so src is left unchanged and can still be shown as the
        // original.
        Bitmap graded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(graded).drawBitmap(src, 0, 0, paint);

        // The sharpen reads from in and writes to out, so each pixel is computed from graded
        // neighbours that this pass has not yet changed.
        int[] in = new int[width * height];
        graded.getPixels(in, 0, width, 0, 0, width, height);
        int[] out = new int[width * height];
        // With SHARPEN at 0.25 the centre weight is 2, and the five weights sum to 2 - 4 * 0.25 =
        // 1, so flat areas keep their value.
        float centre = 1f + 4f * SHARPEN;
        for (int y = 0; y < height; y++) {
            // Clamping the row and column indexes repeats the edge pixel; on row 0, up points at
            // row 0 itself.
            int up = Math.max(y - 1, 0) * width;
            int down = Math.min(y + 1, height - 1) * width;
            int row = y * width;
            for (int x = 0; x < width; x++) {
                int left = Math.max(x - 1, 0);
                int right = Math.min(x + 1, width - 1);
                int c = in[row + x];
                int n1 = in[up + x], n2 = in[down + x], n3 = in[row + left], n4 = in[row + right];
                // The shifts leave higher channels, alpha included, in the upper bits. sharpen
                // masks each argument with 0xFF, so only the wanted channel counts.
                int r = sharpen(centre, c >> 16, n1 >> 16, n2 >> 16, n3 >> 16, n4 >> 16);
                int g = sharpen(centre, c >> 8, n1 >> 8, n2 >> 8, n3 >> 8, n4 >> 8);
                int b = sharpen(centre, c, n1, n2, n3, n4);
                // Alpha comes unchanged from the graded pixel. r, g and b are already clamped to
                // 0..255, so the ORed fields cannot overlap.
                out[row + x] = (c & 0xFF000000) | (r << 16) | (g << 8) | b;
            }
        }
        // The sharpened pixels overwrite graded, which is the bitmap returned.
        graded.setPixels(out, 0, width, 0, 0, width, height);
        return graded;
    }

    /**
     * One channel (the low 8 bits of each argument) of the sharpen kernel, clamped to 0..255.
     */
    private static int sharpen(float centre, int c, int n1, int n2, int n3, int n4) {
        // For example, a centre of 100 with four neighbours of 80 gives 2 * 100 - 0.25 * 320 =
        // 120. A centre of 250 with neighbours of 0 gives 500, clamped to 255.
        float v = centre * (c & 0xFF) - SHARPEN * ((n1 & 0xFF) + (n2 & 0xFF) + (n3 & 0xFF) + (n4 & 0xFF));
        return Math.min(255, Math.max(0, Math.round(v)));
    }

    /**
     * Writes bitmap as a PNG named by the current time in FileUtils.defaultPath and returns its
     * path, or null when writing fails.
     */
    static String savePng(Bitmap bitmap) {
        // A millisecond timestamp keeps successive saves from overwriting each other.
        String pathToSave = FileUtils.defaultPath + "/" + System.currentTimeMillis() + ".png";
        // try-with-resources closes the stream whether or not writing succeeds.
        try (FileOutputStream out = new FileOutputStream(pathToSave)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return pathToSave;
        } catch (IOException e) {
            Log.e("TAG", "saveAsPhoto: ", e);
        }
        return null;
    }

    @SuppressLint("StaticFieldLeak")
    class DownloadImageTask extends AsyncTask<String, Void, String> {
        DialogDownloadBinding dialogBinding;
        Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogBinding = DialogDownloadBinding.inflate(getLayoutInflater());
            dialog = new Dialog(AIEnhanceProcess.this);
            // requestFeature has to come before setContentView, or the window rejects it.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogBinding.getRoot());
            // The transparent window background lets only the inflated layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            // Consuming every key, back included, keeps the dialog up until onPostExecute
            // dismisses it.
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
            // Reads enhanced, which EnhanceTask set before the save button could be tapped.
            return savePng(enhanced);
        }

        @Override
        protected void onPostExecute(String result) {
            if (result == null) {
                // On failure the dialog closes at once and the user stays on this screen and can
                // tap save again.
                dialog.dismiss();
                Toast.makeText(AIEnhanceProcess.this, getResources().getString(R.string.pvcm_34), Toast.LENGTH_SHORT).show();
            } else {
                // The dialog stays up for 3000 ms before the ad and the preview.
                new Handler().postDelayed(() -> {
                    dialog.dismiss();
                    // The preview opens from finishAds, which callAds calls whether the ad shows
                    // or fails.
                    callAds(new HomeFragment.AdsInterface() {
                        @Override
                        public void finishAds() {
                            Intent i = new Intent(AIEnhanceProcess.this, CreationImagePreviewActivity.class);
                            // Clearing the task means back from the preview goes to MainActivity,
                            // not to this screen.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtra("isFromVideoCreation", true);
                            // result is the path savePng returned, and it is the file the preview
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
        new AdsLoadUtil(this).callAdMobAds(AdsVariable.fullScreenDownloadButton, AIEnhanceProcess.this, new AdsLoadUtil.FullscreenAds() {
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
