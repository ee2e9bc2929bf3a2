/*
 * Checks ConsultDetailActivity on a consultation created for a freshly signed-in member; open
 * builds the screen for a cid and waits until consultPost is loaded. The tests cover a reply that
 * shows after the reply screen returns, finishing through the confirm dialog (status 1, button
 * hidden), deleting through the more menu, and a cid that does not exist.
 */
package com.dravodor.mobile.activity.consult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsultDetailActivityTest {

    private ConsultDetailActivity open(int cid) throws Exception {
        ConsultDetailActivity activity = Robolectric.buildActivity(ConsultDetailActivity.class,
                new Intent().putExtra("cid", cid)).setup().get();
        // consultPost is filled once the detail request returns, so tests read it and the views
        // only after that.
        AppHost.waitFor(() -> activity.consultPost != null);
        return activity;
    }

    @Test
    public void aReplyShowsOnTheConsultation() throws Exception {
        UserInfo user = ConsultData.member();
        int cid = ConsultData.consult(user, "Cough");
        ConsultDetailActivity activity = open(cid);
        assertEquals("Cough", activity.titleView.getText().toString());
        activity.findViewById(R.id.btn_comment).performClick();
        Intent reply = shadowOf(activity).getNextStartedActivity();
        // The reply screen is started with the consultation's cid.
        assertEquals(cid, reply.getIntExtra("cid", 0));

        // The reply is posted on the backend before the result arrives, so the reload that follows
        // RESULT_OK finds it.
        AppHost.post("consult/replyCreate", user, "cid", "" + cid, "content", "Since Monday");
        shadowOf(activity).receiveResult(reply, Activity.RESULT_OK, new Intent());
        AppHost.waitFor(() -> activity.replies.size() == 1);
        assertEquals(View.GONE, activity.replyDescView.getVisibility());
        // With one reply the empty-state text is hidden and the counter reads "所有回复 1".
        assertEquals("所有回复 1", activity.commentNumView.getText().toString());
    }

    @Test
    public void finishingEndsTheConsultation() throws Exception {
        UserInfo user = ConsultData.member();
        int cid = ConsultData.consult(user, "Cough");
        ConsultDetailActivity activity = open(cid);
        activity.finishButton.performClick();
        // The finish button asks for confirmation, and only the OK button of that dialog sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> activity.consultPost.getStatus() == 1);
        assertEquals(View.GONE, activity.finishButton.getVisibility());

        // Opening the consultation again shows that the status was stored on the backend, not only
        // in the first screen.
        ConsultDetailActivity again = open(cid);
        assertEquals(1, again.consultPost.getStatus());
        assertEquals(View.GONE, again.finishButton.getVisibility());
    }

    @Test
    public void deletingRemovesTheConsultation() throws Exception {
        UserInfo user = ConsultData.member();
        int cid = ConsultData.consult(user, "Cough");
        ConsultDetailActivity activity = open(cid);
        activity.moreButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete).performClick();
        // Delete sits in the more menu's dialog and then needs a second confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        // After deletion, the detail request for the same cid returns code 1001.
        assertEquals(1001, AppHost.post("consult/detail", user, "cid", "" + cid).getInt("return_code"));
    }

    @Test
    public void anUnknownConsultationClosesTheScreen() throws Exception {
        ConsultData.member();
        ConsultDetailActivity activity = Robolectric.buildActivity(ConsultDetailActivity.class,
                new Intent().putExtra("cid", 987654)).setup().get();
        AppHost.waitFor(() -> activity.isFinishing());
    }
}
