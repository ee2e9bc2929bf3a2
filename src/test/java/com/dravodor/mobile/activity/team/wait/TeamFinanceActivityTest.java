package com.dravodor.mobile.activity.team.wait;

import static org.junit.Assert.assertEquals;

import android.view.View;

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
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }
}
