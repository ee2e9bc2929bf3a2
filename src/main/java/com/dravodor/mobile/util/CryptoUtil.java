/*
 * Hashes text with a named MessageDigest algorithm and turns the digest into lower-case hex, two
 * characters per byte. encrypt always uses SHA-1, and any failure gives an empty string instead of
 * throwing.
 */
package com.dravodor.mobile.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Turns the request code of the SMS login into the value sent to the server: the SHA-1 hex of
 * the text.
 */
public class CryptoUtil {

    public static String encrypt(String text) {
        return digestHex("SHA1", text);
    }

    /** The lower-case hex of the text's digest by that algorithm ("" where the platform lacks it). */
    public static String digestHex(String algorithm, String text) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] digest = md.digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, so toHexString
                // gives "ff" rather than a sign-extended value.
                String part = Integer.toHexString(0xFF & digest[i]).toLowerCase(Locale.US);
                // A byte below 16, such as 0x0A, prints as "a" and gets a leading zero so that
                // every byte stays two characters wide.
                if (part.length() == 1) {
                    hex.append("0");
                }
                hex.append(part);
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after one of the exceptions above. Empty input still hashes to a
        // full-length result, so an empty return always means the digest failed.
        return "";
    }
}
