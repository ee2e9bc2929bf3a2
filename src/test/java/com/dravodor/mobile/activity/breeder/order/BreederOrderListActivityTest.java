/*
 * Makes one order through petBuy/checkout and checks that the breeder's order list shows exactly
 * that order and that tapping it starts the order detail with its oid.
 */
package com.dravodor.mobile.activity.breeder.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BreederOrderListActivityTest {

    @Test
    public void ordersOfMyCatteryListAndOpenTheirDetail() throws Exception {
        UserInfo user = AppHost.signIn();
        int oid = AppHost.post("petBuy/checkout", user, "pay_type", "1").getJSONObject("data").getInt("oid");
        BreederOrderListActivity activity = Robolectric.buildActivity(BreederOrderListActivity.class).setup().get();
        // Exactly one row is expected, the order from this checkout.
        AppHost.waitFor(() -> activity.orderListView.getCount() == 1);

        activity.orderListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BreederOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(oid, next.getIntExtra("oid", 0));
    }
}
