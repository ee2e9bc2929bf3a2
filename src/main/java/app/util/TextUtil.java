package app.util;

/**
 * Text checks.
 */
public class TextUtil {

    /**
     * True for null and for text that is empty or only blanks.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
