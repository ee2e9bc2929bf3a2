/*
 * Checks the shop index for a city. Tests seed shops with a city_code into the backend stub and
 * open ShopIndexActivity with a city_code extra. indexOf then finds their shops, since other shops
 * can be listed too. Besides listing and opening a shop, the tests check the join and volunteer
 * links and a refresh that fails offline.
 */
package com.dravodor.mobile.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.shop.callback.ShopIndexRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class ShopIndexActivityTest {

    /** Shops other tests made without a city are listed in every city: look for ours. */
    static int indexOf(ShopIndexActivity activity, int sid) {
        // Scans shops in order and returns the position of the first entry with the sid, or -1
        // when none has it.
        for (int i = 0; i < activity.shops.size(); i++) {
            if (activity.shops.get(i).getSid() == sid) return i;
        }
        return -1;
    }

    @Test
    public void listsTheShopsOfMyCityAndOpensOne() throws Exception {
        AppHost.signIn();
        // Two shops in different cities; only the one whose code matches the extra should be
        // listed.
        AppHost.install().load("{\"records\": {\"shop\": [{\"sid\": 6101, \"name\": \"Cat corner\", \"city_code\": \"310100\"},"
                + " {\"sid\": 6102, \"name\": \"Far shop\", \"city_code\": \"110100\"}]}}");
        ShopIndexActivity activity = Robolectric.buildActivity(ShopIndexActivity.class,
                new Intent().putExtra("city_code", "310100")).setup().get();
        AppHost.waitFor(() -> indexOf(activity, 6101) >= 0);
        // 6102 belongs to 110100, so it must be absent from the 310100 list.
        assertEquals(-1, indexOf(activity, 6102));

        ListView list = activity.listView.getRefreshableView();
        list.performItemClick(null, indexOf(activity, 6101) + 1, 0); // after the list's header
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        // ShopDetailActivity is told which shop to show through the sid extra.
        assertEquals(6101, next.getIntExtra("sid", 0));
    }

    @Test
    public void joinAndVolunteerOpenTheirForms() throws Exception {
        AppHost.signIn();
        ShopIndexActivity activity = Robolectric.buildActivity(ShopIndexActivity.class,
                new Intent().putExtra("city_code", "310100")).setup().get();
        // Each link starts its form screen. getNextStartedActivity consumes one start, so the
        // second check reads the volunteer start.
        activity.findViewById(R.id.tv_join).performClick();
        assertEquals(ShopJoinActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_volunteer).performClick();
        assertEquals(ShopVolunteerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPullSaysSoAndEnds() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"shop\": [{\"sid\": 6103, \"name\": \"Cat corner\", \"city_code\": \"310100\"}]}}");
        ShopIndexActivity activity = Robolectric.buildActivity(ShopIndexActivity.class,
                new Intent().putExtra("city_code", "310100")).setup().get();
        AppHost.waitFor(() -> indexOf(activity, 6103) >= 0);
        try (AutoCloseable offline = AppHost.offline()) {
            // The list starts this call with refreshing off.
            activity.listView.setRefreshing(false);
            // onPullDownToRefresh is called directly, as a pull-down would trigger it.
            new ShopIndexRefreshListener(activity).onPullDownToRefresh(activity.listView);
            // Waiting for exactly one toast ends at the first toast this test shows, the refresh
            // failure.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // The failure path must end the refresh, so the list is not left refreshing.
        assertFalse(activity.listView.isRefreshing());
    }
}
