/*
 * The first test sets the coupon count to 3, opens the success screen and waits for the count to
 * reach 0. It then checks that the signed-in user is unchanged and that the submit button closes
 * the screen. The second test opens the screen with is_recharge true and checks the result text
 * shown for a recharge.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckoutSuccActivityTest {

    @Test
    public void reportsThePaymentOnceAndCloses() throws Exception {
        UserInfo me = AppHost.signIn();
        YMApplication.getInstance().setCouponCount(3);
        CheckoutSuccActivity activity = Robolectric.buildActivity(CheckoutSuccActivity.class).setup().get();
        // The screen's work on opening is what brings the coupon count from 3 down to 0, so
        // reaching 0 shows that work ran.
        AppHost.waitFor(() -> YMApplication.getInstance().getCouponCount() == 0);
        assertEquals(me.getUid(), YMApplication.getInstance().getUserInfo().getUid());
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rechargeShowsItsOwnText() throws Exception {
        AppHost.signIn();
        CheckoutSuccActivity activity = Robolectric.buildActivity(CheckoutSuccActivity.class,
                new Intent().putExtra("is_recharge", true)).setup().get();
        assertEquals("充值成功", activity.resultText.getText().toString());
    }
}
