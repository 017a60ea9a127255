/*
 * Builds an app-private temp folder path and an external-storage output folder path, stores them
 * in static fields, and creates both folders when they are missing. An instance must be created
 * before getTempFiles or the fields are read, or they are still null.
 */
package growup.bkt.videocollagemaker.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class GROWUP_FileUtils {

    public static String defaultPath;
    public static String tempFiles;

    public GROWUP_FileUtils(Context context) {

        tempFiles = context.getFilesDir().getPath() + "/temp";
        defaultPath = Environment.getExternalStorageDirectory() + "/VideoCollage";

        createFoldersIfNotExist();
    }

    static private void createFoldersIfNotExist() {

        File temp = new File(tempFiles);
        File defaultDir = new File(defaultPath);

        if (!temp.exists()) {
            temp.mkdirs();
        }

        if (!defaultDir.exists()) {
            defaultDir.mkdirs();
        }
    }

    static public String getTempFiles() {
        return tempFiles + File.separator;
    }
}
