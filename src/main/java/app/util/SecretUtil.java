/*
 * A single static call that delegates to CryptoUtil.digestHex with the algorithm name "MD5"; it
 * keeps no state.
 */
package app.util;

import com.dravodor.mobile.util.CryptoUtil;

/**
 * Signs the token requests (upload, payment): the secret sent with a request is the MD5 hex of
 * the given text (the last digits of the request time, sent alongside as accessK).
 */
public class SecretUtil {

    public static String generate(String text) {
        return CryptoUtil.digestHex("MD5", text);
    }
}
