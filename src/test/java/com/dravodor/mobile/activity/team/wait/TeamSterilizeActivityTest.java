/*
 * Checks that the team sterilisation screen opens to its empty view, whose text says there is no
 * sterilisation coupon to apply for at the moment.
 */
package com.dravodor.mobile.activity.team.wait;

import static org.junit.Assert.assertEquals;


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
        assertEquals("暂时没有可以申请的绝育优惠券", activity.emptyView.tvEmpty.getText().toString());
    }
}
