package com.dravodor.mobile.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.OrderFragment;

@RunWith(RobolectricTestRunner.class)
public class OrderIndexActivityTest {

    @Test
    public void myOrdersAreListedAndOpen() throws Exception {
        UserInfo user = AppHost.signIn();
        int oid = AppHost.post("mall/checkout", user, "product_ids", "6301", "product_counts", "1",
                "pay_type", "0", "price_total", "20").getJSONObject("data").getJSONObject("order").getInt("oid");
        OrderIndexActivity activity = Robolectric.buildActivity(OrderIndexActivity.class).setup().get();
        OrderFragment all = activity.fragments.get(0);
        AppHost.waitFor(() -> all.orders.size() == 1);
        assertEquals(oid, all.orders.get(0).getOid());

        all.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(oid, next.getIntExtra("oid", 0));
    }

    @Test
    public void aTabShowsItsPage() throws Exception {
        AppHost.signIn();
        OrderIndexActivity activity = Robolectric.buildActivity(OrderIndexActivity.class).setup().get();
        activity.findViewById(R.id.rl_tab_finish).performClick();
        AppHost.waitFor(() -> activity.fragments.get(2).requested);
        assertEquals(2, activity.viewPager.getCurrentItem());
    }
}
