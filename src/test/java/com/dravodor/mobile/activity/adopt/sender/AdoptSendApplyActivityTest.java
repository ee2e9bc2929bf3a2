/*
 * Tests the rehoming application form. Rows are filled with the type helper from
 * BreederScheduleListActivityTest, which takes a row id and the text to enter. A sent application
 * is observed only as the activity finishing, and a refused one as a toast with the activity still
 * open.
 */
package com.dravodor.mobile.activity.adopt.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdoptSendApplyActivityTest {

    @Test
    public void anApplicationToRehomeACatIsSent() throws Exception {
        AppHost.signIn();
        AdoptSendApplyActivity activity = Robolectric.buildActivity(AdoptSendApplyActivity.class).setup().get();
        BreederScheduleListActivityTest.type(activity, R.id.rl_other, "Two year old tabby");
        BreederScheduleListActivityTest.type(activity, R.id.rl_contact, "wx-rehome");
        activity.findViewById(R.id.btn_submit).performClick();
        // Finishing is the only success signal checked, and it comes after the submit request has
        // answered.
        AppHost.waitFor(() -> activity.isFinishing());
    }

    @Test
    public void withoutAContactItIsNotSent() throws Exception {
        AppHost.signIn();
        AdoptSendApplyActivity activity = Robolectric.buildActivity(AdoptSendApplyActivity.class).setup().get();
        BreederScheduleListActivityTest.type(activity, R.id.rl_other, "Two year old tabby");
        // rl_contact is left empty, so the form has a description but no contact.
        activity.findViewById(R.id.btn_submit).performClick();
        // Validation runs on the click with no request, so the toast can be read immediately.
        assertEquals("信息填写不完整", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
