package cn.uc.gamesdk.bridge.permission;

import android.os.Bundle;

/**
 * Replacement for the SDK's permission-request callback.
 */
public interface PermissionResultCallbackBridge {

    void onGranted(String permission);

    void onDenied(String permission);

    void finished(Bundle resultInfo);
}
