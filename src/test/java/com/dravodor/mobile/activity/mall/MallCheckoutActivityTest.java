package com.dravodor.mobile.activity.mall;

import static org.junit.Assert.assertEquals;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
public class MallCheckoutActivityTest {

    static UserInfo signInWithAddress(String walletBalance) throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("userInfo/regUpdate", user, "wallet_balance", walletBalance);
        AppHost.post("location/addressUpdate", user, "contact_name", "Ann", "contact_tel", "13900000000",
                "district_name", "Town", "address_detail", "1 Road");
        return user;
    }

    static MallCheckoutActivity openWithCart() throws Exception {
        CartListActivityTest.putInCart(5601, 20.0, 2);
        MallCheckoutActivity activity = Robolectric.buildActivity(MallCheckoutActivity.class).setup().get();
        AppHost.waitFor(() -> activity.headerLayout.getVisibility() == android.view.View.VISIBLE);
        return activity;
    }

    static JSONObject myLatestOrder(UserInfo user) throws Exception {
        return AppHost.post("order/index", user).getJSONObject("data").getJSONArray("order_list").getJSONObject(0);
    }

    @Test
    public void payingWithAlipayIsAnsweredNotPaidAndTheOrderStaysUnpaid() throws Exception {
        UserInfo user = signInWithAddress("0");
        MallCheckoutActivity activity = openWithCart();
        assertEquals("Town 1 Road\nAnn 13900000000", activity.addressText.getText().toString());
        activity.payButton.performClick();
        String failed = activity.getString(R.string.pay_failure);
        AppHost.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = myLatestOrder(user);
        assertEquals(activity.orderId, order.getInt("oid"));
        assertEquals(0, order.getInt("status"));
    }

    @Test
    public void theWalletIsRefusedForWantOfBalance() throws Exception {
        UserInfo user = signInWithAddress("100");
        MallCheckoutActivity activity = openWithCart();
        activity.findViewById(R.id.rl_wallet).performClick();
        activity.payButton.performClick();
        AppHost.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Insufficient wallet balance", ShadowToast.getTextOfLatestToast());
        assertEquals(2, myLatestOrder(user).getInt("pay_type"));
        assertEquals(0, myLatestOrder(user).getInt("status"));
    }

    @Test
    public void noAddressIsRefused() throws Exception {
        AppHost.signIn();
        AppState.userAddress = null;
        MallCheckoutActivity activity = openWithCart();
        activity.payButton.performClick();
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void payingWithWechatLeavesTheOrderUnpaid() throws Exception {
        UserInfo user = signInWithAddress("0");
        MallCheckoutActivity activity = openWithCart();
        activity.findViewById(R.id.rl_weixin).performClick();
        activity.payButton.performClick();
        AppHost.waitFor(() -> activity.orderId > 0);
        AppHost.waitFor(() -> true);
        assertEquals(1, myLatestOrder(user).getInt("pay_type"));
        assertEquals(0, myLatestOrder(user).getInt("status"));
    }
}
