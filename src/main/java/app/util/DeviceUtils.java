/*
 * Static helpers with no state. The model and system version read Build constants, the device id
 * comes from Settings.Secure.ANDROID_ID, and the phone check uses the precompiled PHONE pattern.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.regex.Pattern;

/**
 * Device facts sent with login and device reports, and the phone number check.
 */
public class DeviceUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID becomes "", so callers never receive null.
        return id == null ? "" : id;
    }

    public static boolean isPhoneValid(String phone) {
        // null is rejected before matching; "12345678901" passes, while 10 digits or a leading "+"
        // fail.
        return phone != null && PHONE.matcher(phone).matches();
    }
}
