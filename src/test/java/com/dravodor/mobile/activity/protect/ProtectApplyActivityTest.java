/*
 * Tests ProtectApplyActivity's application form. openFilled waits until fillLayout is hidden,
 * answers the intro and contact questions, and feeds back a city as if the city picker had
 * returned one. Each test then varies the real-name step or the contact. Submitting shows
 * fillLayout again, and a fresh screen opens with fillLayout shown and formLayout hidden, so the
 * submission persists on the server. A blank contact is refused as incomplete even without the
 * real-name step, so that check runs first.
 */
package com.dravodor.mobile.activity.protect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProtectApplyActivityTest {

    private ProtectApplyActivity openFilled(String contact) throws Exception {
        AppHost.signIn();
        ProtectApplyActivity activity = Robolectric.buildActivity(ProtectApplyActivity.class).setup().get();
        // Filling starts only once fillLayout is hidden, which is the state the form is used in.
        AppHost.waitFor(() -> activity.fillLayout.getVisibility() == View.GONE);
        activity.intro.setAnswer("Nurse, fed strays for 3 years");
        activity.contact.setAnswer(contact);
        activity.findViewById(R.id.rl_city).performClick();
        Intent city = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(city, Activity.RESULT_OK,
                new Intent().putExtra("city_name", "Town").putExtra("city_code", "61001"));
        return activity;
    }

    @Test
    public void aVerifiedApplicationIsSubmitted() throws Exception {
        ProtectApplyActivity activity = openFilled("wx_cat");
        activity.findViewById(R.id.rl_identify).performClick();
        Intent identify = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtectIdentifyActivity.class.getName(), identify.getComponent().getClassName());
        // An empty RESULT_OK intent is enough to count the real-name step as done.
        shadowOf(activity).receiveResult(identify, Activity.RESULT_OK, new Intent());

        activity.findViewById(R.id.btn_apply).performClick();
        AppHost.waitFor(() -> activity.fillLayout.getVisibility() == View.VISIBLE);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // A new screen reads the state from the server, so it opens straight on fillLayout.
        ProtectApplyActivity again = Robolectric.buildActivity(ProtectApplyActivity.class).setup().get();
        AppHost.waitFor(() -> again.formLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.fillLayout.getVisibility());
    }

    @Test
    public void withoutRealNameCheckNothingIsSent() throws Exception {
        ProtectApplyActivity activity = openFilled("wx_cat");
        activity.findViewById(R.id.btn_apply).performClick();
        assertEquals("请完成实名认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIncompleteFormIsRefused() throws Exception {
        // The blank contact triggers the incompleteness toast even though the real-name step was
        // skipped.
        ProtectApplyActivity activity = openFilled("");
        activity.findViewById(R.id.btn_apply).performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
    }
}
