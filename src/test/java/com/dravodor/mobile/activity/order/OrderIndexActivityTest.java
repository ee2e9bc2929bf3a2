/*
 * Robolectric tests of the order list screen, whose fragments list holds one OrderFragment per
 * tab. Index 0 holds all orders, 1 holds orders in progress and 2 is the tab behind rl_tab_finish.
 * Orders reach the server either through a checkout or by seeding records. Each test waits for a
 * fragment's orders to arrive before asserting.
 */
package com.dravodor.mobile.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.home.OrderFragment;
import app.home.OrderRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class OrderIndexActivityTest {

    @Test
    public void myOrdersAreListedAndOpen() throws Exception {
        UserInfo user = AppHost.signIn();
        // A product is seeded so checkout can order it by pid 6301, and an address is saved so the
        // order has somewhere to deliver.
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 6301, \"name\": \"Food 6301\", \"price\": 20.0, \"cate_id\": 99}]}}");
        String aid = "" + AppHost.post("location/addressUpdate", user, "contact_name", "Ann", "contact_tel", "139",
                "district_name", "Town", "address_detail", "1 Road").getJSONObject("data").getInt("aid");
        // Checking out one unit at 20.0 gives price_total 20, and the response carries the new
        // order's oid.
        int oid = AppHost.post("mall/checkout", user, "product_ids", "6301", "product_counts", "1", "aid", aid,
                "pay_type", "0", "price_total", "20").getJSONObject("data").getJSONObject("order").getInt("oid");
        OrderIndexActivity activity = Robolectric.buildActivity(OrderIndexActivity.class).setup().get();
        OrderFragment all = activity.fragments.get(0);
        AppHost.waitFor(() -> all.orders.size() == 1);
        assertEquals(oid, all.orders.get(0).getOid());
        assertEquals("Food 6301", all.orders.get(0).getProduct_list().get(0).getProduct_name());
        // The mall address on the listed order joins district and detail with a space.
        assertEquals("Town 1 Road", all.orders.get(0).getOrder_mall().getAddress());

        // Clicking row 0 opens the detail screen with that order's oid.
        all.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(oid, next.getIntExtra("oid", 0));
    }

    @Test
    public void theInProgressTabListsOnlyOrdersInProgress() throws Exception {
        UserInfo user = AppHost.signIn();
        // Two orders are seeded: 6310 with status 1 and 6311 with status 2.
        AppHost.install().load("{\"records\": {\"order\": [{\"oid\": 6310, \"uid\": " + user.getUid() + ", \"type\": 0,"
                + " \"status\": 1}, {\"oid\": 6311, \"uid\": " + user.getUid() + ", \"type\": 0, \"status\": 2}]}}");
        OrderIndexActivity activity = Robolectric.buildActivity(OrderIndexActivity.class).setup().get();
        activity.findViewById(R.id.rl_tab_progress).performClick();
        OrderFragment progress = activity.fragments.get(1);
        // Waiting for any row and then asserting exactly one catches the status 2 order slipping
        // into the progress tab.
        AppHost.waitFor(() -> progress.orders.size() > 0);
        assertEquals(1, progress.orders.size());
        assertEquals(6310, progress.orders.get(0).getOid());
    }

    @Test
    public void anOrderAfterAnEmptyListShowsOnPullingDown() throws Exception {
        UserInfo user = AppHost.signIn();
        OrderIndexActivity activity = Robolectric.buildActivity(OrderIndexActivity.class).setup().get();
        OrderFragment all = activity.fragments.get(0);
        // The list is hidden once the first load comes back empty. The order is seeded only after
        // that, so the initial load cannot have seen it.
        AppHost.waitFor(() -> all.listView.getVisibility() == View.GONE);
        AppHost.install().load("{\"records\": {\"order\": [{\"oid\": 6320, \"uid\": " + user.getUid() + ", \"type\": 0}]}}");
        // A pull on the fragment's refresh view fetches again, and the list must then replace the
        // empty view.
        new OrderRefreshListener(all).onPullDownToRefresh(all.refreshView);
        AppHost.waitFor(() -> all.orders.size() == 1);
        assertEquals(View.VISIBLE, all.listView.getVisibility());
        assertEquals(View.GONE, all.emptyView.getVisibility());
    }

    @Test
    public void aTabShowsItsPage() throws Exception {
        AppHost.signIn();
        OrderIndexActivity activity = Robolectric.buildActivity(OrderIndexActivity.class).setup().get();
        activity.findViewById(R.id.rl_tab_finish).performClick();
        // Switching tabs should make the third fragment request its page, and the pager must then
        // be on index 2.
        AppHost.waitFor(() -> activity.fragments.get(2).requested);
        assertEquals(2, activity.viewPager.getCurrentItem());
    }

    @Test
    public void aRestoredListStillShowsMyOrders() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.install().load("{\"records\": {\"order\": [{\"oid\": 6330, \"uid\": " + user.getUid() + ", \"type\": 0}]}}");
        ActivityController<OrderIndexActivity> index = Robolectric.buildActivity(OrderIndexActivity.class).setup();
        AppHost.waitFor(() -> index.get().fragments.get(0).orders.size() == 1);
        // recreate() replaces the activity instance, so index.get() is called again to reach the
        // new fragments, which must load the order anew.
        index.recreate();
        OrderFragment all = index.get().fragments.get(0);
        AppHost.waitFor(() -> all.orders.size() == 1);
        assertEquals(6330, all.orders.get(0).getOid());
    }
}
