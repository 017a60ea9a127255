/*
 * Static fields shared across the process: two string lists, each beside its own load flag, plus
 * one more flag.
 */
package growup.bkt.videocollagemaker.appicon;

import java.util.ArrayList;

public class Java_Grid_Utils {

    public static ArrayList<String> packArr;
    public static boolean packageisLoad = false;

    public static ArrayList<String> packArr2;
    public static boolean packageisLoad2 = false;

    public static boolean load=false;
}
