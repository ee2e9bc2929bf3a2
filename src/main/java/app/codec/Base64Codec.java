/*
 * Encodes without line breaks and decodes with the default flags, so output from encode always
 * decodes back to the same bytes.
 */
package app.codec;

import android.util.Base64;

/**
 * Base64 text of binary data (keys and signatures), without line breaks.
 */
public class Base64Codec {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
