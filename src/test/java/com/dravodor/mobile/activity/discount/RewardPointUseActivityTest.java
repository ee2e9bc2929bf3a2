package com.dravodor.mobile.activity.discount;

import static org.junit.Assert.assertEquals;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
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
        AppHost.post("userInfo/regUpdate", user, "reward_points", "300");
        AppHost.install().load("{\"data\": {\"rewardPoint/exchange\": {\"money\": 3, \"coupon_list\": ["
                + "{\"cid\": 46, \"name\": \"5 off\", \"discount\": 5, \"limit_price\": 50, \"reward_points\": 100}]}}}");
        RewardPointUseActivity activity = Robolectric.buildActivity(RewardPointUseActivity.class).setup().get();
        AppHost.waitFor(() -> activity.coupons.size() == 1);
        assertEquals("300", activity.pointsView.getText().toString());

        activity.listView.getAdapter().getView(0, null, activity.listView).findViewById(R.id.btn_exchange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(AppHost.post("rewardPoint/exchangeCoupon", user, "cid", "46").getString("return_info"),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCouponDearerThanMyPointsIsRefused() throws Exception {
        AppHost.signIn();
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
        AppHost.waitFor(() -> true);
        activity.exchangeButton.performClick();
        assertEquals("当前可兑换积分不足，无法兑换", ShadowToast.getTextOfLatestToast());
    }
}
