/*
 * Walks the foster application hub, FosterApplyActivity, through its steps under Robolectric.
 * openHub starts the hub the way the intro page does and waits until AppState.fosterApply is
 * loaded again, so each call gives a fresh hub with the stored state. One test fills the agreement
 * and experience steps through their own activities and sets the photo steps' fields with a direct
 * fosterApply/update post, then submits. The others check that the agreement comes first, and that
 * a failed send, submit or pull-down reload shows connect_error and ends its loading state.
 */
package com.dravodor.mobile.activity.service.foster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.foster.task.ApplyRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class FosterApplyActivityTest {

    /** The hub as the intro page opens it, its steps loaded. */
    private FosterApplyActivity openHub() throws Exception {
        // The hub's intent is taken from the intro button's click rather than built by hand, so
        // any extras the intro adds are kept.
        FosterApIntroActivity intro = Robolectric.buildActivity(FosterApIntroActivity.class).setup().get();
        intro.findViewById(R.id.btn_action).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        // Nulling the shared AppState value first lets the wait below tell a fresh load apart from
        // data left by an earlier hub.
        AppState.fosterApply = null;
        FosterApplyActivity hub = Robolectric.buildActivity(FosterApplyActivity.class, next).setup().get();
        AppHost.waitFor(() -> AppState.fosterApply != null);
        return hub;
    }

    @Test
    public void theStepsFilledInLetTheApplicationBeSubmitted() throws Exception {
        UserInfo user = AppHost.signIn();
        FosterApplyActivity hub = openHub();

        hub.findViewById(R.id.rl_agreement).performClick();
        // Each step activity is built from the intent the hub started last, so the row click has
        // to come right before it.
        FosterApWebActivity agreement = Robolectric.buildActivity(FosterApWebActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        agreement.findViewById(R.id.btn_action).performClick();
        AppHost.waitFor(() -> agreement.isFinishing());

        hub.findViewById(R.id.rl_experience).performClick();
        FosterApExperienceActivity experience = Robolectric.buildActivity(FosterApExperienceActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        experience.experienceInput.setText("Three cats for ten years");
        experience.findViewById(R.id.btn_send).performClick();
        AppHost.waitFor(() -> experience.isFinishing());

        // the home and identity steps upload photos; their fields as those steps send them
        AppHost.post("fosterApply/update", user, "room_size", "80", "room_type", "Flat", "room_layout", "2 rooms",
                "real_name", "Li Lei", "idcard_url_front", "a.jpg", "idcard_url_back", "b.jpg", "idcard_url_face", "c.jpg");
        // A second hub is opened so that the step statuses are read back after every field is
        // stored.
        FosterApplyActivity again = openHub();
        assertEquals("已填写", ((TextView) again.findViewById(R.id.tv_status_experience)).getText().toString());
        assertTrue(again.applyButton.isClickable());
        again.applyButton.performClick();
        AppHost.waitFor(() -> again.isFinishing());
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        // A third hub, opened after the submit, must show the changed label on its apply button.
        assertEquals("审核中", openHub().applyButton.getText().toString());
    }

    @Test
    public void anAgreementThatCannotBeSentSaysSo() throws Exception {
        AppHost.signIn();
        FosterApplyActivity hub = openHub();
        hub.findViewById(R.id.rl_agreement).performClick();
        FosterApWebActivity agreement = Robolectric.buildActivity(FosterApWebActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        // The toast count is read before going offline so that the wait can match exactly one new
        // toast.
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            agreement.findViewById(R.id.btn_action).performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        }
        assertEquals(hub.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertFalse(agreement.isFinishing());
    }

    @Test
    public void stepsWaitForTheAgreement() throws Exception {
        AppHost.signIn();
        FosterApplyActivity hub = openHub();
        hub.findViewById(R.id.rl_experience).performClick();
        // Without an agreement, the experience row starts nothing and only shows a toast.
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertEquals("请先阅读寄养说明", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSubmitOrReloadSaysSoAndEnds() throws Exception {
        UserInfo user = AppHost.signIn();
        // Stored with the agreement and experience already set, so the apply button can submit
        // straight away without visiting the step screens.
        AppHost.post("fosterApply/update", user, "is_agreement", "1", "pet_experience", "Cats", "room_size", "80",
                "real_name", "Li Lei");
        FosterApplyActivity hub = openHub();
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            hub.applyButton.performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
            // Reset before the refresh listener is invoked by hand, since the test makes no real
            // pull gesture.
            hub.scrollView.setRefreshing(false);
            new ApplyRefreshListener(hub).onPullDownToRefresh(hub.scrollView);
            // The second new toast comes from the reload, and it is the one compared below.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        }
        assertEquals(hub.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertFalse(hub.scrollView.isRefreshing());
        // The dialog shown for the submit must be closed as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
