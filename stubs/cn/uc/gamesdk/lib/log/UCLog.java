package cn.uc.gamesdk.lib.log;

import android.util.Log;

/**
 * Replacement for the SDK library's logger: writes to the Android log.
 */
public class UCLog {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
