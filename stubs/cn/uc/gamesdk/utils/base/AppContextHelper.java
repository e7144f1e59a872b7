package cn.uc.gamesdk.utils.base;

import android.content.Context;

/**
 * Replacement for the SDK's holder of the application Context, which the host sets when it starts.
 */
public class AppContextHelper {
    private static Context appContext;

    public static void setContext(Context context) {
        appContext = context;
    }

    public static Context context() {
        return appContext;
    }
}
