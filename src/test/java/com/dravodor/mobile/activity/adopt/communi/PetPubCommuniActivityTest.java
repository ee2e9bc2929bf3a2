/*
 * Checks the publisher's list of applicants for a pet. apply signs in as an applicant and posts a
 * form for the pid. The test records that applicant's uid and signs in again as another user. It
 * then opens the list for pid 8101 and checks the row's nickname, and that tapping the row starts
 * the detail screen with the form's aid.
 */
package com.dravodor.mobile.activity.adopt.communi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PetPubCommuniActivityTest {

    /** An applicant fills the form for the pet; the answer's aid. */
    static int apply(int pid, int status) throws Exception {
        UserInfo applicant = AppHost.signIn();
        // pid and status are sent as strings. info_weixin carries the pid so that the detail tests
        // can tell the forms apart.
        return AppHost.post("adoption/applyFormUpdate", applicant, "pid", "" + pid, "status", "" + status,
                "info_weixin", "wx-applicant-" + pid).getJSONObject("data").getJSONObject("apply_form").getInt("aid");
    }

    @Test
    public void applicantsForMyCatAreListedAndOpen() throws Exception {
        int aid = apply(8101, 0);
        // The applicant's uid is read before signing in again, while that applicant is still the
        // current user.
        int applicant = YMApplication.getInstance().getUserInfo().getUid();
        AppHost.signIn();
        PetPubCommuniActivity activity = Robolectric.buildActivity(PetPubCommuniActivity.class,
                new Intent().putExtra("pid", 8101)).setup().get();
        AppHost.waitFor(() -> !activity.applies.isEmpty());
        assertEquals(1, activity.applies.size());
        // The expected nickname is "user" followed by the applicant's uid, so the row names the
        // applicant, not the viewer.
        assertEquals("user" + applicant, ((TextView) activity.adapter.getView(0, null, activity.listView)
                .findViewById(R.id.tv_nickname)).getText().toString());
        activity.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetPubCommuniDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(aid, next.getIntExtra("aid", 0));
    }
}
