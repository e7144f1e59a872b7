package cn.uc.gamesdk.utils.text;

/**
 * Replacement for the SDK's string helper.
 */
public class StringUtil {

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }
}
