package com.dravodor.mobile.activity.team.wait;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeamSterilizeActivityTest {

    @Test
    public void noCouponIsOpenForApplication() throws Exception {
        AppHost.signIn();
        TeamSterilizeActivity activity = Robolectric.buildActivity(TeamSterilizeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }
}
