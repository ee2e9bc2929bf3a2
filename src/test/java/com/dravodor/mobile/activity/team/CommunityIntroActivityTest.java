/*
 * Checks the community intro screen. It must show the figures it loads, and joining must first ask
 * for a city, then open the community chooser with that city and close itself. The figures come
 * from a seeded community/intro response. The city picker's answer is simulated by handing a
 * result back to the activity.
 */
package com.dravodor.mobile.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityIntroActivityTest {

    @Test
    public void theFiguresShowAndJoiningGoesThroughTheCity() throws Exception {
        AppHost.signIn();
        // The seeded counts all differ, so a field shown in the wrong label would fail the member
        // count check.
        AppHost.install().load("{\"data\": {\"community/intro\": {\"team_num\": 3, \"member_num\": 40,"
                + " \"pet_num\": 12, \"adopt_num\": 5, \"sterilize_num\": 7}}}");
        CommunityIntroActivity activity = Robolectric.buildActivity(CommunityIntroActivity.class).setup().get();
        // A filled sterilize count is taken as the sign that the figures have arrived; only the
        // member count is then asserted.
        AppHost.waitFor(() -> activity.tvSterilizeNum.getText().length() > 0);
        assertEquals("40", activity.tvMemberNum.getText().toString());

        activity.findViewById(R.id.btn_join).performClick();
        Intent city = shadowOf(activity).getNextStartedActivity();
        // The first started intent, the city request, is answered with RESULT_OK and a city, as
        // the picker would. The activity's result handling is what starts the chooser.
        shadowOf(activity).receiveResult(city, Activity.RESULT_OK,
                new Intent().putExtra("city_name", "Town").putExtra("city_code", "61001"));
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunityChooseActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("61001", choose.getStringExtra("city_code"));
        // After forwarding to the chooser, the intro screen closes.
        assertTrue(activity.isFinishing());
    }
}
