/*
 * Signs a string with SHA1withRSA using a Base64-encoded PKCS#8 private key and returns the
 * signature as Base64 through Base64Codec; any failure, such as a malformed key, prints the trace
 * and yields null.
 */
package app.util;

import app.codec.Base64Codec;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    public static final String KEY_ALGORITHM = "RSA";
    public static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";

    public static final String CHARSET_UTF8 = "UTF-8";

    public static String signWithRsa(String content, String privateKey){
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance(KEY_ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(priKey);
            // The content is signed as UTF-8 bytes, so a verifier must encode the same text the
            // same way for the signature to match.
            signature.update(content.getBytes(CHARSET_UTF8));
            byte[] signed = signature.sign();
            return Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
