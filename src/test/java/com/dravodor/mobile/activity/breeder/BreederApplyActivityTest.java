/*
 * Tests the breeder application form. The description and contact rows are filled with the shared
 * type helper. The city is chosen by feeding a result back to the city picker that the form
 * started. Submission is checked through a finish and toast when the form is complete, and through
 * a refusal toast when it is not.
 */
package com.dravodor.mobile.activity.breeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BreederApplyActivityTest {

    @Test
    public void aCompleteApplicationIsSent() throws Exception {
        AppHost.signIn();
        BreederApplyActivity activity = Robolectric.buildActivity(BreederApplyActivity.class).setup().get();
        BreederScheduleListActivityTest.type(activity, R.id.rl_other, "British shorthairs, 3 queens");
        BreederScheduleListActivityTest.type(activity, R.id.rl_contact, "wx-breeder");
        activity.findViewById(R.id.rl_city).performClick();
        // Clicking rl_city must start a picker; its intent is reused so the result below is
        // delivered to the request the form made.
        Intent city = shadowOf(activity).getNextStartedActivity();
        // Returns city code "0101" with a city name, as the picker would when a city is chosen.
        shadowOf(activity).receiveResult(city, Activity.RESULT_OK,
                new Intent().putExtra("city_code", "0101").putExtra("city_name", "Dover"));
        // The typed contact must survive delivery of the city result.
        assertEquals("wx-breeder", activity.contactText.getText().toString());

        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        // The success toast is read after the activity finishes, once the submit response is in.
        assertEquals("提交成功，工作人员会在一个工作日内和您联系", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIncompleteApplicationIsRefused() throws Exception {
        AppHost.signIn();
        BreederApplyActivity activity = Robolectric.buildActivity(BreederApplyActivity.class).setup().get();
        // Only the contact is filled, leaving the description and city empty.
        BreederScheduleListActivityTest.type(activity, R.id.rl_contact, "wx-breeder");
        activity.submitButton.performClick();
        assertEquals("信息填写不完整", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
