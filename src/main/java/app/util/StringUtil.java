/*
 * Checks whether a string is null or has zero length.
 */
package app.util;

public class StringUtil {

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(String string) {
        return string == null || "".equals(string);
    }
}
