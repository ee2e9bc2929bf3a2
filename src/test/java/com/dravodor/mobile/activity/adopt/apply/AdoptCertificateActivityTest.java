/*
 * Tests the certificate step of an adoption application for pet 9001. openAndShoot opens the
 * screen and, for each requested photo, taps the next of three rows, answers the camera through
 * the helpers in AdoptDutyCreateActivityTest and waits for that upload to finish. The tests then
 * submit with all three photos, submit with only two, or start an upload while offline. After a
 * full submit, the stored certificate is read back through adoption/certificateInfo.
 */
package com.dravodor.mobile.activity.adopt.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.activity.dravodor.PetBuyProductActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdoptCertificateActivityTest {

    /**
     * photos must be between 0 and 3, since rows has three entries. Each round grants the camera,
     * taps row i, delivers a photo, waits for the upload-success toast and then runs the main
     * looper one second forward.
     */
    static AdoptCertificateActivity openAndShoot(int photos) throws Exception {
        AdoptCertificateActivity activity = Robolectric.buildActivity(AdoptCertificateActivity.class,
                new Intent().putExtra("pid", 9001)).setup().get();
        int[] rows = {R.id.wrap_1, R.id.wrap_2, R.id.wrap_3};
        for (int i = 0; i < photos; i++) {
            AdoptDutyCreateActivityTest.allowCamera();
            activity.findViewById(rows[i]).performClick();
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            AppHost.waitFor(() -> activity.getString(R.string.upload_success).equals(ShadowToast.getTextOfLatestToast()));
            // Clears the toasts so the next round's wait cannot match the previous upload's toast,
            // and so callers start counting toasts from zero; the offline test waits for a count
            // of one.
            ShadowToast.reset();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the photo shows a second after its upload
        }
        return activity;
    }

    @Test
    public void threeCertificatesAreSubmittedAndAddOnsFollow() throws Exception {
        UserInfo user = AppHost.signIn();
        AdoptCertificateActivity activity = openAndShoot(3);
        activity.findViewById(R.id.btn_submit).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line can still take it.
        AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetBuyProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("deposit_type", 0));
        JSONObject certificate = AppHost.post("adoption/certificateInfo", user, "pet_id", "9001")
                .getJSONObject("data").getJSONObject("certificate");
        // The third photo, taken from row wrap_3, is the one stored as img_job.
        assertEquals(activity.imageUrls[2], certificate.getString("img_job"));
    }

    @Test
    public void aMissingCertificateIsRefused() throws Exception {
        AppHost.signIn();
        AdoptCertificateActivity activity = openAndShoot(2);
        activity.findViewById(R.id.btn_submit).performClick();
        // The refusal toast is compared with the literal text, and no next screen may have been
        // started.
        assertEquals("请按照要求上传照片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aCertificateWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        // openAndShoot(0) only opens the screen; the single photo below is delivered while
        // offline.
        AdoptCertificateActivity activity = openAndShoot(0);
        AdoptDutyCreateActivityTest.allowCamera();
        activity.findViewById(R.id.wrap_1).performClick();
        // Permissions and the tap happen online; only the delivery, which starts the upload, falls
        // inside the offline window.
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        // The progress dialog shown for the upload must be gone after the failure toast.
        assertFalse(activity.progressDialog.isShowing());
    }
}
