/*
 * Walks WelcomeActivity through its start sequence: four intro pages whose dot follows the page, a
 * privacy dialog on first start, then a location request (code 1003) followed by a storage request
 * (code 1002). Consent is kept through ActivityUtils, so stored consent skips the dialog.
 * Declining the policy or cancelling the permission hint closes the screen, and a refusal offers
 * the app's settings screen.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.auth.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.manager.ActivityUtils;
import app.ui.dialog.PermissionHintDialog;
import app.ui.dialog.PrivacyDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * A fresh open shows the privacy dialog only while no consent is stored, which most tests here
     * rely on.
     */
    private static WelcomeActivity open() {
        AppHost.install();
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @Test
    public void introPagesMoveTheDotAndEnterGoesToLogin() {
        WelcomeActivity activity = open();
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        activity.viewPager.setCurrentItem(2);
        // The selected page's dot uses icon_circle_main and the rest use icon_circle_grey; index 2
        // matches setCurrentItem(2).
        assertEquals(R.drawable.icon_circle_main,
                shadowOf(activity.circleViews.get(2).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_circle_grey,
                shadowOf(activity.circleViews.get(0).getDrawable()).getCreatedFromResId());
        activity.enterRegisterView.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreeingToThePrivacyPolicyStoresTheConsent() throws Exception {
        WelcomeActivity activity = open();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        // Consent starts unset because storedConsentGoesStraightToThePermissions clears it in its
        // finally block.
        assertFalse(ActivityUtils.getInstance().isPrivacyAccepted());
        dialog.confirmButton.performClick();
        AppHost.waitFor(() -> true);
        assertTrue(ActivityUtils.getInstance().isPrivacyAccepted());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // After consent, the next step is the location request with code 1003.
        assertEquals(1003, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void storedConsentGoesStraightToThePermissions() {
        AppHost.install();
        ActivityUtils.init(RuntimeEnvironment.getApplication());
        ActivityUtils.getInstance().setAgreedPrivacy(true);
        try {
            WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // With consent stored, no privacy dialog appears and the first permission requested is
            // coarse location.
            assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
            assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                    shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        } finally {
            ActivityUtils.getInstance().setAgreedPrivacy(false); // the settings outlast a test in this JVM
        }
    }

    @Test
    public void decliningThePrivacyPolicyCloses() {
        WelcomeActivity activity = open();
        ((PrivacyDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(ActivityUtils.getInstance().isPrivacyAccepted());
    }

    @Test
    public void grantedLocationGoesOnToStorage() {
        WelcomeActivity activity = open();
        // The grant is also recorded on the shadow application, so a later permission check agrees
        // with the result passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(1003, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // A granted location moves on to the storage request, code 1002.
        assertEquals(1002, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void refusedLocationOffersTheSettingsScreen() {
        WelcomeActivity activity = open();
        activity.onRequestPermissionsResult(1003, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        // A refusal shows the PermissionHintDialog held in permissionDialog; its set button opens
        // the app details settings.
        PermissionHintDialog hint = activity.permissionDialog;
        assertTrue(hint.isShowing());
        hint.setButton.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void cancellingThePermissionHintCloses() {
        WelcomeActivity activity = open();
        // A refused storage request shows the same hint, and cancelling it finishes the activity.
        activity.onRequestPermissionsResult(1002, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        activity.permissionDialog.cancelButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
