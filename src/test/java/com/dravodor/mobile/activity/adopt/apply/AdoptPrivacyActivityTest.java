/*
 * Tests the identity-photo step, which takes the place of the deposit for a pet. Tapping
 * previewView starts the camera, deliverPhoto answers it and the upload runs; submit then finishes
 * the screen with RESULT_OK. After that, the server's certificate for that pid carries the
 * uploaded imageUrl as img_identify. The other tests cover a submit with no photo and an upload
 * started while offline, and each test passes a different pid.
 */
package com.dravodor.mobile.activity.adopt.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdoptPrivacyActivityTest {

    @Test
    public void anIdentityPhotoIsSubmittedInsteadOfTheDeposit() throws Exception {
        UserInfo user = AppHost.signIn();
        AdoptPrivacyActivity activity = Robolectric.buildActivity(AdoptPrivacyActivity.class,
                new Intent().putExtra("pid", 9101)).setup().get();
        AdoptDutyCreateActivityTest.allowCamera();
        activity.previewView.performClick();
        AdoptDutyCreateActivityTest.deliverPhoto(activity);
        // progressDialog stays null until an upload begins, so waiting until it exists and is
        // hidden marks the upload as done.
        AppHost.waitFor(() -> activity.progressDialog != null && !activity.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the photo shows a second after its upload
        activity.findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        // The result code set before finishing is RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The URL the activity holds must equal the one the server stored for pet 9101.
        assertEquals(activity.imageUrl, AppHost.post("adoption/certificateInfo", user, "pet_id", "9101")
                .getJSONObject("data").getJSONObject("certificate").getString("img_identify"));
    }

    @Test
    public void withoutAPhotoNothingIsSubmitted() throws Exception {
        AppHost.signIn();
        AdoptPrivacyActivity activity = Robolectric.buildActivity(AdoptPrivacyActivity.class,
                new Intent().putExtra("pid", 9102)).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        // With no photo, submit only shows this toast and the screen stays open.
        assertEquals("请按照要求上传照片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        AdoptPrivacyActivity activity = Robolectric.buildActivity(AdoptPrivacyActivity.class,
                new Intent().putExtra("pid", 9103)).setup().get();
        AdoptDutyCreateActivityTest.allowCamera();
        activity.previewView.performClick();
        // Only the photo delivery, which starts the upload, runs offline; the tap before it
        // happens online.
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertFalse(activity.progressDialog.isShowing());
    }
}
