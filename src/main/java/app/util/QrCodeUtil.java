/*
 * Draws text as a black-on-white QR code Bitmap with ZXing, encoding it as UTF-8 at error
 * correction level H; returns null for null or empty text or when ZXing cannot encode it.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

    @SuppressWarnings({"PMD.AvoidCatchingGenericException", "PMD.AvoidPrintStackTrace"})
    public static Bitmap encodeQrBitmap(String text,  int width,  int height) {
        try {
            if (text==null || "".equals(text) ) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // The returned matrix is at least width by height; only that area is read below.
            BitMatrix result = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major layout: pixel (x, y) sits at y * width + x, so with width 200 the point
            // (5, 2) lands at index 405.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    final boolean isDark = result.get(x, y);
                    if (isDark) {
                        pixels[offset + x] = Color.BLACK;
                    } else {
                        pixels[offset + x] = Color.WHITE;
                    }
                }
            }

            // Only WriterException is caught: a negative size makes ZXing throw
            // IllegalArgumentException and a zero size fails in createBitmap, both reaching the
            // caller.
            Bitmap qr = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qr.setPixels(pixels, 0, width, 0, 0, width, height);
            return qr;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }


}
