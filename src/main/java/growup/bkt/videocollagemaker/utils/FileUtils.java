/*
 * Builds an app-private temp folder path and a VideoCollage path under the shared Pictures
 * directory into static fields, and creates both folders on construction. Until one instance is
 * built the paths stay null, so getTempFiles would return "null" plus the separator.
 */
package growup.bkt.videocollagemaker.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {
    public static String tempFiles;
    public static String defaultPath;


    public FileUtils(Context context) {
        tempFiles = context.getFilesDir().getPath() + "/temp";
        defaultPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/VideoCollage";
        createFoldersIfNotExist();
    }

    private static void createFoldersIfNotExist() {
        File tempDir = new File(tempFiles);
        File pictureDir = new File(defaultPath);

        if (!tempDir.exists()) tempDir.mkdirs();
        if (!pictureDir.exists()) pictureDir.mkdirs();
    }


    public static String getTempFiles() {
        return tempFiles+File.separator;
    }
}
