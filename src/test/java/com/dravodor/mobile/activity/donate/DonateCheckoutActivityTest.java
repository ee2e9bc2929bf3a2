/*
 * Checks the charity sale checkout. open signs in, optionally stores an address on the backend,
 * clears the cached AppState.userAddress, saves a two-item cart with one item selected, and waits
 * until the screen has fetched the address. Paying creates an order on the backend, which the
 * tests read back through the screen's orderId. The pay step reports failure in these tests, so
 * orders stay at status 0.
 */
package com.dravodor.mobile.activity.donate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
public class DonateCheckoutActivityTest {

    /**
     * Set by open, so that the tests can query the backend as the same user.
     */
    private UserInfo user;

    private DonateCheckoutActivity open(boolean withAddress) throws Exception {
        user = AppHost.signIn();
        if (withAddress) {
            AppHost.post("location/addressUpdate", user, "contact_name", "Li Lei", "contact_tel", "13900000000",
                    "address_detail", "1 Long Rd");
        }
        // Clearing the cached address makes the wait below depend on this screen's own fetch, not
        // on a value left over from another test.
        AppState.userAddress = null;
        DonateCarts.save(true, false);
        DonateCheckoutActivity activity = Robolectric.buildActivity(DonateCheckoutActivity.class).setup().get();
        // open(false) waits here too, so the screen sets this field even when the user has no
        // stored address.
        AppHost.waitFor(() -> AppState.userAddress != null);
        return activity;
    }

    @Test
    public void theSelectedItemsAreOrderedAndTheOrderStaysUnpaid() throws Exception {
        // Donate record 6600 matches the selected cart item, so the order line carries its name.
        AppHost.install().load("{\"records\": {\"donate\": [{\"pid\": 6600, \"name\": \"Book 0\", \"price\": 10}]}}");
        DonateCheckoutActivity activity = open(true);
        assertEquals(1, activity.selectedProducts.size());
        // Only the selected item at price 10 counts; the unselected one at 11 is left out.
        assertEquals(10.0, activity.totalPrice, 0.001);

        activity.payButton.performClick();
        String failed = RuntimeEnvironment.getApplication().getString(R.string.pay_failure);
        // The failure toast marks the end of the pay attempt, so the order is read only after it.
        AppHost.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = AppHost.post("order/detail", user, "oid", "" + activity.orderId)
                .getJSONObject("data").getJSONObject("order");
        // Status 0 is the unpaid state the test name refers to.
        assertEquals(0, order.getInt("status"));
        assertEquals("Book 0", order.getJSONArray("product_list").getJSONObject(0).getString("product_name"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWechatPaymentAlsoLeavesTheOrderUnpaid() throws Exception {
        DonateCheckoutActivity activity = open(true);
        // Choosing the wechat row gives the created order pay_type 1.
        activity.payTypeView.findViewById(R.id.rl_weixin).performClick();
        activity.payButton.performClick();
        // Only the order's creation is awaited here, seen as the order id turning positive.
        AppHost.waitFor(() -> activity.orderId > 0);
        JSONObject order = AppHost.post("order/detail", user, "oid", "" + activity.orderId)
                .getJSONObject("data").getJSONObject("order");
        assertEquals(1, order.getInt("pay_type"));
        assertEquals(0, order.getInt("status"));
    }

    @Test
    public void withoutAnAddressNoOrderIsMade() throws Exception {
        DonateCheckoutActivity activity = open(false);
        activity.payButton.performClick();
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        // orderId stays 0 because the missing address is reported before any order is made.
        assertEquals(0, activity.orderId);
    }
}
