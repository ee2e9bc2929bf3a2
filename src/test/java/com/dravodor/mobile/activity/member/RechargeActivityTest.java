/*
 * Tests the top-up screen's pay paths. Each test signs in and builds RechargeActivity; two of them
 * tap the 1000 amount and the rl_discount_money bonus row before paying. The default route ends in
 * the pay_failure toast, with the top-up left unpaid on the backend. The WeChat route is seen
 * through AppState.payFlowCode, and paying with no bonus chosen is refused with a toast.
 */
package com.dravodor.mobile.activity.member;

import static org.junit.Assert.assertEquals;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void topUpWithBonusMoneyGoesToAlipayAndStaysUnpaid() throws Exception {
        UserInfo user = AppHost.signIn();
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        activity.money1000View.performClick();
        activity.findViewById(R.id.rl_discount_money).performClick();
        activity.payButton.performClick();
        String failed = RuntimeEnvironment.getApplication().getString(R.string.pay_failure);
        // The payment does not succeed here, so the pay_failure toast marks the end of the flow.
        AppHost.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1000, activity.selectedMoney);
        // The pay id is checked on "recharge/paySuccessCheck". The test expects return_code 1001
        // for a top-up that was never paid.
        assertEquals(1001, AppHost.post("recharge/paySuccessCheck", user, "tid", "" + activity.payId)
                .getInt("return_code"));
    }

    @Test
    public void topUpWithWechatGoesToWechatPay() throws Exception {
        AppHost.signIn();
        // payFlowCode is shared static state. It is reset first so a value left by another test
        // cannot end the wait early.
        AppState.payFlowCode = 0;
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        activity.money1000View.performClick();
        activity.findViewById(R.id.rl_discount_money).performClick();
        activity.findViewById(R.id.rl_weixin).performClick();
        activity.payButton.performClick();
        AppHost.waitFor(() -> AppState.payFlowCode == 4); // the WeChat top-up's flow code, set as its pay token is asked for
    }

    @Test
    public void payingWithoutABonusChoiceIsRefused() throws Exception {
        AppHost.signIn();
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Nothing was tapped before paying, so no bonus choice exists.
        activity.payButton.performClick();
        assertEquals("您还未选择赠送优惠", ShadowToast.getTextOfLatestToast());
    }
}
