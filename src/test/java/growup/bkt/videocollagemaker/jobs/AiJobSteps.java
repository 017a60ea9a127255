/*
 * Steps shared by the AI job tests, each standing in for a screen the tests do not drive. home
 * runs the splash and returns the MainActivity it opens. tapItem, pick and crop act on Home and
 * answer its requests with the intents the picker and crop screens would return. saveAndPreview
 * follows a process screen from its result to the image preview and returns the saved file, which
 * read then decodes. Everything runs on Robolectric's main looper, so each step idles it after
 * acting, and waitFor polls it in real time for work that ends off the main thread.
 */
package growup.bkt.videocollagemaker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.CreationImagePreviewActivity;
import growup.bkt.videocollagemaker.activities.CropImageActivity;
import growup.bkt.videocollagemaker.activities.MainActivity;
import growup.bkt.videocollagemaker.activities.MediaSelectionActivity;
import growup.bkt.videocollagemaker.activities.SplashActivity;
import growup.bkt.videocollagemaker.utils.FileUtils;
import growup.bkt.videocollagemaker.utils.SpManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Steps the AI job tests share: reaching Home from the splash, the picker and crop results, and
 * the process screen's save up to the image preview.
 */
final class AiJobSteps {

    private AiJobSteps() {
    }

    /** Idles the main looper until condition holds, for at most 20 seconds. */
    static void waitFor(BooleanSupplier condition) {
        // The limit is wall-clock time, because idle() runs only tasks already due and never moves
        // the looper's clock.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives work off the main thread real time to post its result
                // before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the splash (not the first run, media permissions granted as Home asks for them) until
     * it opens MainActivity, and shows Home.
     */
    static MainActivity home() {
        // Granted before any activity starts, so Home finds the media permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        SpManager.initializingSharedPreference(RuntimeEnvironment.getApplication());
        SpManager.setIsFirstTimeIntro(false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowActivity shadowSplash = shadowOf(splash.get());
        // A one-element array, because the lambda below cannot assign a local; it keeps the intent
        // that ended the wait.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowSplash.getNextStartedActivity()) != null);
        // The splash is torn down before Home is built, so only Home stays live.
        splash.pause().stop().destroy();
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // Runs work Home posted during setup before a test starts tapping.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Taps the item at position in a list of the given activity, laid out at a phone's width
     * first so its first items have views.
     */
    static void tapItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView here gets no size by itself, so it binds no rows and
        // findViewHolderForAdapterPosition returns null. Exactly 1080 wide and up to 1920 high
        // gives it a phone's size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        // performClick calls the item's click listener directly, without touch events.
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A photo of a red figure on a plain white ground, as a JPEG file. */
    static String photo() throws IOException {
        // The figure is a red bar from x 100 to 200 that runs from y 100 to the bottom edge, on a
        // 300 by 400 white ground. The tests' expected sizes and their white pixel at (20, 20)
        // follow from these numbers.
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(bitmap).drawRect(100, 100, 200, 400, paint);
        // A fixed name in the cache folder, so each call overwrites the previous photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    /** Expects the picker to be open for a result, and answers with the photo as the picker does. */
    static void pick(Activity host, String photo) {
        // A start for a result is recorded in two queues; this takes it from the for-result queue.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        // This drops the same start from the plain queue, so a later getNextStartedActivity sees
        // the next screen rather than the picker.
        shadowOf(host).getNextStartedActivity();
        assertEquals(MediaSelectionActivity.class.getName(), picker.getComponent().getClassName());
        // The host's onActivityResult receives the path under the extra photoPath.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("photoPath", photo));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects the crop screen to be open for a result with the given ratio, and answers as it does
     * (uCrop cannot load a bitmap under Robolectric): the path of a JPEG cut from the photo at that
     * ratio in the cache folder, as "Choice".
     */
    static void crop(Activity host, int width, int height) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        Intent intent = request.intent;
        shadowOf(host).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), intent.getComponent().getClassName());
        // A default of -1 makes a missing extra fail here instead of matching 0, the free crop.
        assertEquals(width, intent.getIntExtra("width", -1));
        assertEquals(height, intent.getIntExtra("height", -1));
        Bitmap photo = BitmapFactory.decodeFile(intent.getStringExtra("Image"));
        // Width 0 keeps the whole photo. Otherwise the cut is the widest one of that ratio that
        // fits: a 1:1 ratio on the 300 by 400 photo gives min(300, 400 * 1 / 1) = 300 wide and 300
        // * 1 / 1 = 300 high.
        int cropWidth = width == 0 ? photo.getWidth() : Math.min(photo.getWidth(), photo.getHeight() * width / height);
        int cropHeight = width == 0 ? photo.getHeight() : cropWidth * height / width;
        // Cut from the top-left corner, not centred.
        Bitmap cropped = Bitmap.createBitmap(photo, 0, 0, cropWidth, cropHeight);
        // The time in the name keeps the crops of separate calls apart.
        File file = new File(host.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The request's own intent tells the host which request this answers; the path travels as
        // Choice.
        shadowOf(host).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("Choice", file.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the process screen shows its result, taps save, and follows the saving dialog
     * to the image preview, which it opens. Returns the saved PNG, checked to lie in
     * FileUtils.defaultPath.
     */
    static File saveAndPreview(Activity process) {
        // Stopping on either outcome means a process screen that gave up fails the test at once,
        // with its toast, instead of timing out.
        waitFor(() -> process.isFinishing() || process.findViewById(R.id.save).getVisibility() == View.VISIBLE);
        assertFalse("ended with: " + ShadowToast.getTextOfLatestToast(), process.isFinishing());
        // Save ignores taps in the first second of the (test) clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        process.findViewById(R.id.save).performClick();
        Intent[] preview = new Intent[1];
        // Each poll advances the looper 200 ms, so the saving dialog's delays elapse while other
        // threads get real time to finish.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (preview[0] = shadowOf(process).getNextStartedActivity()) != null;
        });
        assertEquals(CreationImagePreviewActivity.class.getName(), preview[0].getComponent().getClassName());
        File png = new File(preview[0].getStringExtra("path"));
        // The PNG must sit directly in FileUtils.defaultPath, not in a folder below it.
        assertEquals(new File(FileUtils.defaultPath), png.getParentFile());
        assertTrue(png.getName().endsWith(".png"));
        // Saving also ends the process screen.
        assertTrue(process.isFinishing());
        // Setting up the preview shows that it opens on this intent; nothing else about it is
        // checked.
        Robolectric.buildActivity(CreationImagePreviewActivity.class, preview[0]).setup();
        return png;
    }

    /** Reads a saved PNG as the desktop sees it (the file, not Robolectric's bitmap). */
    static BufferedImage read(File png) throws IOException {
        // ImageIO returns null for bytes it cannot decode rather than throwing, hence the check
        // below.
        BufferedImage image = ImageIO.read(png);
        assertNotNull(png + " is no image", image);
        return image;
    }
}
