package com.dravodor.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.robolectric.RuntimeEnvironment;

/**
 * What the device gives the app and Robolectric leaves out: the installed package's signature.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Signs the installed package, as an installed APK is, before an activity reads it. */
    public static void install() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] {new Signature("0123456789abcdef")};
    }
}
