package cn.uc.gamesdk.lib.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.bridge.permission.PermissionResultCallbackBridge;
import cn.uc.gamesdk.utils.base.AppContextHelper;

/**
 * Replacement for the SDK library's permission helper. The system's permission dialog is a device
 * part and is not rebuilt: a request is logged and answered with the app's current grant.
 */
public class PermissionUtils {
    private static final String TAG = "PermissionUtils";
    private static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    public static boolean hasPermission(String permission) {
        return AppContextHelper.context().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void grantRecord(PermissionResultCallbackBridge callback) {
        Log.i(TAG, "request " + RECORD_AUDIO);
        if (hasPermission(RECORD_AUDIO)) {
            callback.onGranted(RECORD_AUDIO);
        } else {
            callback.onDenied(RECORD_AUDIO);
        }
        callback.finished(new Bundle());
    }
}
