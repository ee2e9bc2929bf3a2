/*
 * Checks the identity form. fill signs in, starts the screen for pid 7501 and types a name and an
 * ID number into the rl_name and rl_number rows with the typing helper from
 * BreederScheduleListActivityTest. It then presses submit. A valid pair finishes the activity with
 * RESULT_OK. An ID number of the wrong length, or an empty name, shows a toast and leaves the
 * screen open.
 */
package com.dravodor.mobile.activity.adopt;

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
public class AdoptIdentifyActivityTest {

    /**
     * Returns right after the click without waiting, so each test chooses whether to wait for
     * finishing or to read the toast at once.
     */
    static AdoptIdentifyActivity fill(String name, String number) throws Exception {
        AppHost.signIn();
        AdoptIdentifyActivity activity = Robolectric.buildActivity(AdoptIdentifyActivity.class,
                new Intent().putExtra("pid", 7501)).setup().get();
        BreederScheduleListActivityTest.type(activity, R.id.rl_name, name);
        BreederScheduleListActivityTest.type(activity, R.id.rl_number, number);
        activity.findViewById(R.id.btn_submit).performClick();
        return activity;
    }

    @Test
    public void aRealNameAndIdNumberPassTheCheck() throws Exception {
        // This number has 18 characters. The refused case below uses the same number cut to 14
        // characters.
        AdoptIdentifyActivity activity = fill("Li Lei", "110101199003070011");
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anIdNumberNotOf18CharactersIsRefused() throws Exception {
        AdoptIdentifyActivity activity = fill("Li Lei", "11010119900307");
        // The toast is read without any wait, so the length check must show it synchronously
        // during the click.
        assertEquals("身份证格式有误，请检查", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aMissingNameIsRefused() throws Exception {
        AdoptIdentifyActivity activity = fill("", "110101199003070011");
        assertEquals("信息填写不完整", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
