/*
 * Tests for the adopter's list of feedback posts. open loads a stubbed duty_info for
 * duty/listAdopter into AppHost, builds the activity for the oid, and waits until adoptDuty is
 * set. The @After method puts back an empty listAdopter entry, so the stub does not outlive the
 * test. One test posts feedback, checks it is listed, and checks that the special add button opens
 * the create form with type 1. The other checks that a refunded deposit shows its status and
 * blocks adding.
 */
package com.dravodor.mobile.activity.adopt.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdoptDutyListAdopterActivityTest {

    static AdoptDutyListAdopterActivity open(int oid, String dutyInfo) throws Exception {
        // dutyInfo is spliced into the JSON without escaping, so callers must pass a valid JSON
        // object.
        AppHost.install().load("{\"data\": {\"duty/listAdopter\": {\"duty_info\": " + dutyInfo + "}}}");
        AdoptDutyListAdopterActivity activity = Robolectric.buildActivity(AdoptDutyListAdopterActivity.class,
                new Intent().putExtra("oid", oid)).setup().get();
        AppHost.waitFor(() -> activity.adoptDuty != null);
        return activity;
    }

    @After
    public void backToNoTasks() throws Exception {
        AppHost.install().load("{\"data\": {\"duty/listAdopter\": {}}}");
    }

    @Test
    public void postedFeedbackIsListedAndANewOneCanBeAdded() throws Exception {
        UserInfo user = AppHost.signIn();
        // The feedback is posted straight through AppHost before the list opens, so the list must
        // show exactly this one entry. The images value holds four comma-separated names.
        AppHost.post("duty/create", user, "oid", "7951", "type", "0", "content", "Week one", "images", "a,b,c,d");
        AdoptDutyListAdopterActivity activity = open(7951, "{\"duty_time\": 1, \"is_can_post\": 1, \"adopt_duty_type\": 1,"
                + " \"is_can_post_special\": 1}");
        assertEquals(1, activity.posts.size());
        assertEquals("Week one", activity.posts.get(0).getContent());
        // With is_can_post 1 and no deposit status, adding stays clickable.
        assertTrue(activity.addButton.isClickable());
        activity.addSpecialButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdoptDutyCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7951, next.getIntExtra("oid", 0));
        // The special button passes adopt_duty_type 1, while open in the create test uses 0.
        assertEquals(1, next.getIntExtra("adopt_duty_type", 0));
    }

    @Test
    public void aRefundedDepositEndsTheTasks() throws Exception {
        AppHost.signIn();
        // is_can_post is still 1 here, so the unclickable add button shows that deposit_status 1
        // overrides it.
        AdoptDutyListAdopterActivity activity = open(7952, "{\"duty_time\": 5, \"is_can_post\": 1, \"deposit_status\": 1}");
        assertEquals(View.VISIBLE, activity.depositStatusView.getVisibility());
        assertFalse(activity.addButton.isClickable());
    }
}
