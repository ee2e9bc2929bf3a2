/*
 * Checks how WeixinGuideNewActivity depends on location. With the permission granted but no
 * location given, it holds no group and shows an empty city name. When the location request is
 * refused, it shows a toast and closes the guide.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeixinGuideNewActivityTest {

    @Test
    public void withoutLocationFixNoCityGroupIsShown() throws Exception {
        AppHost.signIn();
        // Granting both permissions up front lets setup go past the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WeixinGuideNewActivity activity = Robolectric.buildActivity(WeixinGuideNewActivity.class).setup().get();
        AppHost.waitFor(() -> true);
        // The test supplies no location, so group stays null.
        assertNull(activity.group);
        assertEquals("", activity.cityNameView.getText().toString());
    }

    @Test
    public void refusedLocationClosesTheGuide() throws Exception {
        AppHost.signIn();
        WeixinGuideNewActivity activity = Robolectric.buildActivity(WeixinGuideNewActivity.class).setup().get();
        // With nothing granted, setup asks for location with request code 1003, and the result is
        // answered with that same code.
        assertEquals(1003, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(1003, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("同城群需打开地理位置权限", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
