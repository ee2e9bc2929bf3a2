package com.dravodor.mobile.activity.adopt.communi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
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
        return AppHost.post("adoption/applyFormUpdate", applicant, "pid", "" + pid, "status", "" + status,
                "info_weixin", "wx-applicant-" + pid).getJSONObject("data").getJSONObject("apply_form").getInt("aid");
    }

    @Test
    public void applicantsForMyCatAreListedAndOpen() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"adoptApply\": [{\"aid\": 8101, \"pid\": 8101, \"status\": 0,"
                + " \"adopt_user_info\": {\"uid\": 8101, \"nickname\": \"Applicant\"}}]}}");
        PetPubCommuniActivity activity = Robolectric.buildActivity(PetPubCommuniActivity.class,
                new Intent().putExtra("pid", 8101)).setup().get();
        AppHost.waitFor(() -> !activity.applies.isEmpty());
        assertEquals(1, activity.applies.size());
        activity.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetPubCommuniDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8101, next.getIntExtra("aid", 0));
    }
}
