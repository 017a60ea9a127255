/*
 * Static helpers for naming saved files by timestamp and for reading the app's assets, either by
 * listing a folder's entries or by decoding one asset into a bitmap. Both asset methods log an
 * IOException and return a fallback value instead of throwing.
 */
package growup.bkt.videocollagemaker.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Helper {
    private static final String TAG = "Helper";

    public static String getSaveFormatDate() {
        // Down to the millisecond, so two saves within the same minute get their own names. The
        // month abbreviation follows the default locale.
        return new SimpleDateFormat("dd_MMM_yyyy_HH_mm_ss_SSS", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    /**
     * Returns the entry names AssetManager.list gives for path, or an empty array if listing
     * fails.
     */
    public static String[] listAssetFolders(String path, Context context) {
        String[] folders = new String[0];
        try {
            folders = context.getAssets().list(path);
            if (folders.length > 0) {
                for (String folder : folders) {}
            }
        } catch (IOException e) {
            Log.e(TAG, "listAssetFolders: ", e);
        }
        return folders;
    }
    public static Bitmap generateAssetBitmap(Context context , String assetPath){
        AssetManager am = context.getAssets();
        Bitmap bitmap = null;
        // try-with-resources closes the stream whether decoding succeeds or not.
        try (InputStream is = am.open(assetPath)) {
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            Log.e(TAG, "getBitmapFromAsset: error getting bitmap ", e);
        }
        // Null when the asset cannot be opened, and also when BitmapFactory cannot decode its
        // bytes, so callers must check for null.
        return bitmap;
    }
}
