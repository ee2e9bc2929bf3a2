/*
 * Tests MallCheckoutActivity against server state set up through AppHost. signInWithAddress signs
 * in, sets the wallet balance and saves an address. openWithCart puts two of product 5601 at 20.0
 * in the cart, 40.0 in all, and waits for the header. myLatestOrder reads the first entry of
 * order/index. The tests pay by the default method, by wallet and by WeChat, then check the saved
 * order's status and pay_type, the wallet limit, which coupons are offered and the refusal when
 * there is no address.
 */
package com.dravodor.mobile.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.discount.CouponListActivity;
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

    /**
     * The balance is passed as a string because post takes its fields as key and value strings.
     */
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
        // The header becoming visible is the sign this helper waits for before a test touches the
        // screen.
        AppHost.waitFor(() -> activity.headerLayout.getVisibility() == android.view.View.VISIBLE);
        return activity;
    }

    static JSONObject myLatestOrder(UserInfo user) throws Exception {
        // order_list entry 0 is taken as the order just placed.
        return AppHost.post("order/index", user).getJSONObject("data").getJSONArray("order_list").getJSONObject(0);
    }

    @Test
    public void payingWithAlipayIsAnsweredNotPaidAndTheOrderStaysUnpaid() throws Exception {
        UserInfo user = signInWithAddress("0");
        MallCheckoutActivity activity = openWithCart();
        // The address text joins district and detail, then name and phone after a newline.
        assertEquals("Town 1 Road\nAnn 13900000000", activity.addressText.getText().toString());
        activity.payButton.performClick();
        String failed = activity.getString(R.string.pay_failure);
        AppHost.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = myLatestOrder(user);
        // The order the screen made must be the one saved, and it must keep status 0 after the
        // failed payment.
        assertEquals(activity.orderId, order.getInt("oid"));
        assertEquals(0, order.getInt("status"));
    }

    @Test
    public void theWalletPaysFromMyBalance() throws Exception {
        UserInfo user = signInWithAddress("500");
        // Seeding product 5601 lets the saved order's product_list carry its name.
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 5601, \"name\": \"Food 5601\", \"price\": 20.0,"
                + " \"cover_image\": \"f.jpg\", \"cate_id\": 99}]}}");
        MallCheckoutActivity activity = openWithCart();
        activity.findViewById(R.id.rl_wallet).performClick();
        activity.payButton.performClick();
        String paid = activity.getString(R.string.pay_success);
        AppHost.waitFor(() -> paid.equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = myLatestOrder(user);
        assertEquals(1, order.getInt("status"));
        assertEquals(2, order.getInt("pay_type"));
        assertEquals("Food 5601", order.getJSONArray("product_list").getJSONObject(0).getString("product_name"));
        assertEquals("Town 1 Road", order.getJSONObject("order_mall").getString("address"));
        // 500 − 2 × 20.0 = 460.0 must remain after the wallet pays.
        assertEquals(460.0, YMApplication.getInstance().getUserInfo().getWallet_balance(), 0.001);
    }

    @Test
    public void aBalanceShortOfTheTotalCannotBeChosen() throws Exception {
        signInWithAddress("10");
        MallCheckoutActivity activity = openWithCart();
        activity.findViewById(R.id.rl_wallet).performClick();
        // A balance of 10 is short of the 40.0 total, so clicking the wallet row leaves the pay
        // type at 0.
        assertEquals(0, activity.payTypeView.getPayType());
    }

    @Test
    public void theCheckoutOffersMyCouponsThatFitIt() throws Exception {
        UserInfo user = signInWithAddress("0");
        // Of these two coupons only the 5-off one fits: its limit of 30 is within the 40.0 total,
        // while the 50-off one needs 300.
        AppHost.install().load("{\"records\": {\"coupon\": [{\"uid\": " + user.getUid() + ", \"cid\": 4701, \"type\": 0,"
                + " \"mall_type\": 0, \"name\": \"5 off\", \"discount\": 5, \"limit_price\": 30},"
                + " {\"uid\": " + user.getUid() + ", \"cid\": 4702, \"type\": 0, \"mall_type\": 0, \"name\": \"50 off\","
                + " \"discount\": 50, \"limit_price\": 300}]}}");
        MallCheckoutActivity activity = openWithCart();
        assertEquals(1, activity.coupons.size());
        assertEquals("-¥5", activity.couponPriceText.getText().toString());
        activity.couponLayout.performClick();
        assertEquals(CouponListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // AppState.couponList holds the fitting coupons when the coupon list screen is started.
        assertEquals("5 off", AppState.couponList.get(0).getName());
    }

    @Test
    public void noAddressIsRefused() throws Exception {
        AppHost.signIn();
        // This user has no address posted, and the cached one is cleared too, so payment must stop
        // at the address check.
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
        // orderId above 0 shows the order was made; pay_type 1 is stored for the WeChat row and
        // status stays 0 because no payment arrives.
        AppHost.waitFor(() -> activity.orderId > 0);
        AppHost.waitFor(() -> true);
        assertEquals(1, myLatestOrder(user).getInt("pay_type"));
        assertEquals(0, myLatestOrder(user).getInt("status"));
    }
}
