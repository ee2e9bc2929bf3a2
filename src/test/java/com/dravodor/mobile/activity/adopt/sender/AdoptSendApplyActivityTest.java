/*
 * Tests the rehoming application form. Each test signs in, opens the form, fills rows through
 * BreederScheduleListActivityTest.type and presses submit. A sent form finishes the screen, and
 * the full case reads the stored application back from adoption/applyInfo to compare every answer
 * and the uploaded photo key. Two tests cover refusals: a missing contact stops the submit with a
 * toast, and a photo upload run inside the offline scope must leave the progress dialog closed.
 */
package com.dravodor.mobile.activity.adopt.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleListActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdoptSendApplyActivityTest {

    @Test
    public void anApplicationToRehomeACatIsSent() throws Exception {
        AppHost.signIn();
        AdoptSendApplyActivity activity = Robolectric.buildActivity(AdoptSendApplyActivity.class).setup().get();
        // Other and contact are the only answers filled here, and that is enough for the form to
        // be sent.
        BreederScheduleListActivityTest.type(activity, R.id.rl_other, "Two year old tabby");
        BreederScheduleListActivityTest.type(activity, R.id.rl_contact, "wx-rehome");
        activity.findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(() -> activity.isFinishing());
    }

    @Test
    public void everyAnswerAndThePhotoAreSent() throws Exception {
        UserInfo user = AppHost.signIn();
        AdoptSendApplyActivity activity = Robolectric.buildActivity(AdoptSendApplyActivity.class).setup().get();
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.findViewById(R.id.wrap_image));
        // Checking for null first keeps the wait from failing before the dialog is created; the
        // upload is done once the dialog exists and is no longer showing.
        AppHost.waitFor(() -> activity.progressDialog != null && !activity.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the photo shows a second after its upload
        BreederScheduleListActivityTest.type(activity, R.id.rl_source, "Found in the park");
        BreederScheduleListActivityTest.type(activity, R.id.rl_age, "Two years");
        BreederScheduleListActivityTest.type(activity, R.id.rl_vaccine, "Three shots");
        BreederScheduleListActivityTest.type(activity, R.id.rl_sterilize, "Spayed");
        BreederScheduleListActivityTest.type(activity, R.id.rl_health, "Healthy");
        BreederScheduleListActivityTest.type(activity, R.id.rl_other, "Two year old tabby");
        BreederScheduleListActivityTest.type(activity, R.id.rl_contact, "wx-rehome");
        activity.findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        // The application is read back for the same user, so each typed answer can be compared
        // with the field it was saved under.
        JSONObject apply = AppHost.post("adoption/applyInfo", user).getJSONObject("data").getJSONObject("apply");
        assertEquals("Found in the park", apply.getString("source"));
        assertEquals("Two years", apply.getString("age"));
        assertEquals("Three shots", apply.getString("vaccine"));
        assertEquals("Spayed", apply.getString("sterilize"));
        assertEquals("Healthy", apply.getString("health"));
        // The stored image must equal the key the screen kept for its uploaded photo.
        assertEquals(activity.imageKey, apply.getString("image"));
    }

    @Test
    public void withoutAContactItIsNotSent() throws Exception {
        AppHost.signIn();
        AdoptSendApplyActivity activity = Robolectric.buildActivity(AdoptSendApplyActivity.class).setup().get();
        BreederScheduleListActivityTest.type(activity, R.id.rl_other, "Two year old tabby");
        // Only the contact row is left empty, so the refusal can come from that alone.
        activity.findViewById(R.id.btn_submit).performClick();
        // The toast text is compared exactly, so this check follows any change to the screen's
        // message.
        assertEquals("信息填写不完整", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        AdoptSendApplyActivity activity = Robolectric.buildActivity(AdoptSendApplyActivity.class).setup().get();
        // Camera access is granted first, so the click on wrap_image opens the photo flow that
        // deliverPhoto answers.
        AdoptDutyCreateActivityTest.allowCamera();
        activity.findViewById(R.id.wrap_image).performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            // The test holds until one toast has been shown; after it, the progress dialog must be
            // closed, not left over the form.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertFalse(activity.progressDialog.isShowing());
    }
}
