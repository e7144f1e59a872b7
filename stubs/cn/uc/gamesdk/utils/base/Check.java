package cn.uc.gamesdk.utils.base;

/**
 * Replacement for the SDK's assertion helper.
 */
public class Check {

    public static void d(boolean condition, String msg) {
        if (!condition) {
            throw new AssertionError(msg);
        }
    }
}
