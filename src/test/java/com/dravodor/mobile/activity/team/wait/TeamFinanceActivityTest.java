/*
 * Checks that the team finance screen opens to its empty view, whose text says the feature is
 * still being developed and coming soon.
 */
package com.dravodor.mobile.activity.team.wait;

import static org.junit.Assert.assertEquals;


import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeamFinanceActivityTest {

    @Test
    public void theFinancePageSaysItIsComing() throws Exception {
        AppHost.signIn();
        TeamFinanceActivity activity = Robolectric.buildActivity(TeamFinanceActivity.class).setup().get();
        assertEquals("功能正在加紧开发中，即将上线.....", activity.emptyView.tvEmpty.getText().toString());
    }
}
