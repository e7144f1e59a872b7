package cn.uc.gamesdk.lib.asr;

/**
 * Replacement for the SDK library's voice-input helper: keeps the last recognized text for the
 * page that asked for it.
 */
public class AsrUtil {
    private static String cacheResult;

    public static void setCacheResult(String result) {
        cacheResult = result;
    }

    public static String getCacheResult() {
        return cacheResult;
    }
}
