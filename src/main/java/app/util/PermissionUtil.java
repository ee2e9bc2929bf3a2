/*
 * Tells whether runtime permissions and notification posting are currently allowed, and defines
 * request codes for permission prompts. Each has* check reports true below API 23, where
 * permissions are granted at install time, and otherwise asks ContextCompat.checkSelfPermission.
 * areNotificationsEnabled picks its method by API level and falls back to true when it cannot
 * tell. isGranted reads the result array delivered after a permission prompt.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import android.support.v4.content.ContextCompat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PermissionUtil {

    /**
     * Checks RECORD_AUDIO, the same permission hasMicPermission checks.
     */
    public static boolean hasAudioPermission(Context context) {
        return Build.VERSION.SDK_INT < 23
            || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCameraPermission(Context context) {
        return Build.VERSION.SDK_INT < 23
                || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only ACCESS_COARSE_LOCATION is checked.
     */
    public static boolean hasLocationPermission(Context context) {
        return Build.VERSION.SDK_INT < 23
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasMicPermission(Context context) {
        return Build.VERSION.SDK_INT < 23
                || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return Build.VERSION.SDK_INT < 23
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked.
     */
    public static boolean hasStoragePermission(Context context) {
        return Build.VERSION.SDK_INT < 23
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Names of hidden AppOpsManager members, looked up by reflection below.
     */
    public static final String OP_POST_NOTIFICATION_NAME = "OP_POST_NOTIFICATION";
    public static final String CHECK_OP_METHOD_NAME = "checkOpNoThrow";

    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled(Context context) {
        final int currentAPIVersion = Build.VERSION.SDK_INT;
        // From API 24 the NotificationManager reports the setting directly.
        if (currentAPIVersion >= Build.VERSION_CODES.N) {
            return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
        } else if (currentAPIVersion >= Build.VERSION_CODES.KITKAT) {
            // API 19 to 23 path; the uid and package name identify this app to AppOps.
            final AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            final ApplicationInfo appInfo = context.getApplicationInfo();
            final String pkg = context.getApplicationContext().getPackageName();
            final int uid = appInfo.uid;
            try {
                // AppOpsManager.checkOpNoThrow is looked up by reflection
                final Class<?> appOpsManagerClass = Class.forName(AppOpsManager.class.getName());
                // Resolved as checkOpNoThrow(int op, int uid, String packageName).
                final Method checkOpNoThrowMethod = appOpsManagerClass.getMethod(CHECK_OP_METHOD_NAME, new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                final Field opPostNotificationValue = appOpsManagerClass.getDeclaredField(OP_POST_NOTIFICATION_NAME);
                // The field is static, so the object passed to get is ignored; the int read is the
                // AppOps op code for posting notifications.
                final int value = (Integer) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode returned, such as ignored,
                // gives false.
                return ((Integer) checkOpNoThrowMethod.invoke(appOpsManager, new Object[]{value, uid, pkg}) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException ignored) {
                // Any failure to find or call the hidden members reports notifications as enabled
                // rather than disabled.
                return true;
            }
        } else {
            // Below API 19 this method has no check to make, so it reports true.
            return true;
        }
    }

    /**
     * Only the first entry is read: for a two-permission request whose second was denied,
     * {GRANTED, DENIED} still returns true.
     */
    public static boolean isGranted(int[] grantResults) {
        //重要的是要检查信号阵列空没有; 如果交互被打断，它会
        // 可以为空
        return grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Six consecutive codes from 0x03E9 (1001) to 0x03EE (1006), one per has* check, so
     * onRequestPermissionsResult can tell the prompts apart.
     */
    public static final int REQUEST_AUDIO = 0x03E9;
    public static final int REQUEST_CAMERA = 0x03EA;
    public static final int REQUEST_LOCATION = 0x03EB;
    public static final int REQUEST_MIC = 0x03EC;
    public static final int REQUEST_PHONE_STATE = 0x03ED;
    public static final int REQUEST_STORAGE = 0x03EE;
}
