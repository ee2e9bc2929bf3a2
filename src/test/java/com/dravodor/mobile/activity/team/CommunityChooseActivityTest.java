/*
 * Checks the community chooser. Searching by keyword and picking a result that has no team must
 * forward to the team join form, pass the city code through, and close the chooser. The city name
 * and code arrive as extras.
 */
package com.dravodor.mobile.activity.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityChooseActivityTest {

    @Test
    public void choosingACommunityWithoutATeamOpensTheJoinForm() throws Exception {
        AppHost.signIn();
        CommunityChooseActivity activity = Robolectric.buildActivity(CommunityChooseActivity.class,
                new Intent().putExtra("city_name", "Town").putExtra("city_code", "61001")).setup().get();
        // Setting the keyword starts the search; no button is pressed.
        activity.keyWordInput.setText("Green Court");
        // The test waits for exactly one result, the community matching "Green Court", before
        // clicking position 0.
        AppHost.waitFor(() -> activity.resultList.getAdapter().getCount() == 1);
        activity.resultList.performItemClick(null, 0, 0);
        // The chooser finishes after forwarding, and the join intent is read only after that.
        AppHost.waitFor(() -> activity.isFinishing());
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamJoinActivity.class.getName(), join.getComponent().getClassName());
        // The city code from the chooser's own intent, "61001", is carried into the join form's
        // intent.
        assertEquals("61001", join.getStringExtra("city_code"));
    }
}
