/*
 * Checks the reward point exchange screen. Points are set on the user through the backend, the
 * exchange endpoint's reply is seeded, and the tests press either a coupon's exchange button or
 * the exchange-all button and then confirm in a dialog. Successful exchanges are checked in the
 * views, on the application object and by reading the backend back. Refusals are checked only
 * through the toast, which appears before any dialog.
 */
package com.dravodor.mobile.activity.discount;

import static org.junit.Assert.assertEquals;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardPointUseActivityTest {

    @Test
    public void exchangingPointsForACouponIsAnsweredByTheBackend() throws Exception {
        UserInfo user = AppHost.signIn();
        // 300 points are stored on the user before the screen opens, because the screen reads the
        // balance when it is created.
        AppHost.post("userInfo/regUpdate", user, "reward_points", "300");
        // The seeded reply of rewardPoint/exchange supplies both the money the points convert to
        // and the coupons on offer; this coupon costs 100 points.
        AppHost.install().load("{\"data\": {\"rewardPoint/exchange\": {\"money\": 3, \"coupon_list\": ["
                + "{\"cid\": 46, \"name\": \"5 off\", \"discount\": 5, \"limit_price\": 50, \"reward_points\": 100}]}}}");
        RewardPointUseActivity activity = Robolectric.buildActivity(RewardPointUseActivity.class).setup().get();
        AppHost.waitFor(() -> activity.coupons.size() == 1);
        assertEquals("300", activity.pointsView.getText().toString());

        activity.listView.getAdapter().getView(0, null, activity.listView).findViewById(R.id.btn_exchange).performClick();
        // Exchanging asks for confirmation first, so the dialog's ok button is what sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("优惠券兑换成功", ShadowToast.getTextOfLatestToast());
        // 300 points minus the coupon's 100 leaves 200.
        assertEquals("200", activity.pointsView.getText().toString());
        assertEquals(1, YMApplication.getInstance().getCouponCount());
        assertEquals("5 off", AppHost.post("coupon/index", user).getJSONObject("data")
                .getJSONArray("coupon_list").getJSONObject(0).getString("name"));
    }

    @Test
    public void exchangingAllPointsAddsThemToMyBalance() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("userInfo/regUpdate", user, "reward_points", "300");
        RewardPointUseActivity activity = Robolectric.buildActivity(RewardPointUseActivity.class).setup().get();
        // No exchange reply is seeded here, so the 3.0 for 300 points comes from the backend, and
        // waiting on it means the screen has loaded.
        AppHost.waitFor(() -> "3.0".equals(activity.moneyView.getText().toString()));
        activity.exchangeButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
        // Exchanging everything drops the points to 0, and the 3.0 is then expected in the stored
        // user's wallet balance.
        AppHost.waitFor(() -> "0".equals(activity.pointsView.getText().toString()));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3.0, YMApplication.getInstance().getUserInfo().getWallet_balance(), 0.001);
    }

    @Test
    public void aCouponDearerThanMyPointsIsRefused() throws Exception {
        AppHost.signIn();
        // This user was given no points, so the 100-point coupon must be refused with a toast
        // before any dialog.
        AppHost.install().load("{\"data\": {\"rewardPoint/exchange\": {\"money\": 0, \"coupon_list\": ["
                + "{\"cid\": 46, \"name\": \"5 off\", \"discount\": 5, \"limit_price\": 50, \"reward_points\": 100}]}}}");
        RewardPointUseActivity activity = Robolectric.buildActivity(RewardPointUseActivity.class).setup().get();
        AppHost.waitFor(() -> activity.coupons.size() == 1);
        activity.listView.getAdapter().getView(0, null, activity.listView).findViewById(R.id.btn_exchange).performClick();
        assertEquals("可兑换积分不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exchangingNoMoneyIsRefused() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"data\": {\"rewardPoint/exchange\": {\"money\": 0}}}");
        RewardPointUseActivity activity = Robolectric.buildActivity(RewardPointUseActivity.class).setup().get();
        // The condition is already true, so this passes through the waiting helper once before the
        // click.
        AppHost.waitFor(() -> true);
        // With money 0, the exchange-all button refuses at once instead of asking for
        // confirmation.
        activity.exchangeButton.performClick();
        assertEquals("当前可兑换积分不足，无法兑换", ShadowToast.getTextOfLatestToast());
    }
}
