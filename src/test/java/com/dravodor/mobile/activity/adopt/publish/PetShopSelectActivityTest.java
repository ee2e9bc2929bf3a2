/*
 * Tests the shop picker for a city. The test host is loaded with a shop record for a city code,
 * the screen is opened with that code, and the tests pick a shop, refill an empty list by pulling
 * down, or pull while offline. The chosen shop lands in the static AppState.shopInfo, which the
 * @After method clears so that no test sees another test's choice.
 */
package com.dravodor.mobile.activity.adopt.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.pet.publish.ShopRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class PetShopSelectActivityTest {

    @After
    public void noShop() {
        AppState.shopInfo = null;
    }

    @Test
    public void aShopOfTheCityIsChosenForTheCat() throws Exception {
        AppHost.signIn();
        // The record's city_code matches the extra passed below, so the screen's load for that
        // city returns this shop.
        AppHost.install().load("{\"records\": {\"shop\": [{\"sid\": 9601, \"name\": \"Cat Cafe\", \"city_code\": \"t1-9601\"}]}}");
        PetShopSelectActivity activity = Robolectric.buildActivity(PetShopSelectActivity.class,
                new Intent().putExtra("city_code", "t1-9601")).setup().get();
        AppHost.waitFor(() -> !activity.shops.isEmpty());
        int row = 0;
        while (activity.shops.get(row).getSid() != 9601) row++;
        // The row index is passed as both position and id, with no view, the way the list's item
        // click listener receives them.
        activity.shopListView.performItemClick(null, row, row);
        // Picking a row must finish with RESULT_OK and leave the picked shop in AppState.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(9601, AppState.shopInfo.getSid());
    }

    @Test
    public void aShopOpenedAfterAnEmptyListShowsOnPullingDown() throws Exception {
        AppHost.signIn();
        PetShopSelectActivity activity = Robolectric.buildActivity(PetShopSelectActivity.class,
                new Intent().putExtra("city_code", "t2-9602")).setup().get();
        // GONE is how the screen shows a city with no shops, which is the starting point this test
        // needs.
        AppHost.waitFor(() -> activity.shopListView.getVisibility() == View.GONE);
        AppHost.install().load("{\"records\": {\"shop\": [{\"sid\": 9602, \"name\": \"Cat Inn\", \"city_code\": \"t2-9602\"}]}}");
        // The shop is added only after the first load, so it can appear only through this pull.
        new ShopRefreshListener(activity).onPullDownToRefresh(activity.refreshScroll);
        AppHost.waitFor(() -> !activity.shops.isEmpty());
        assertEquals(View.VISIBLE, activity.shopListView.getVisibility());
    }

    @Test
    public void aFailedPullDownLeavesNoStaleRowsAndEnds() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"shop\": [{\"sid\": 9603, \"name\": \"Cat Spa\", \"city_code\": \"t3-9603\"}]}}");
        PetShopSelectActivity activity = Robolectric.buildActivity(PetShopSelectActivity.class,
                new Intent().putExtra("city_code", "t3-9603")).setup().get();
        AppHost.waitFor(() -> activity.shopListView.getCount() > 0);
        try (AutoCloseable off = AppHost.offline()) {
            // The toast count is taken before the pull, so the wait below reacts only to a new
            // toast.
            int toasts = ShadowToast.shownToastCount();
            activity.refreshScroll.setRefreshing(false);
            new ShopRefreshListener(activity).onPullDownToRefresh(activity.refreshScroll);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        // The list view must show exactly the rows in shops, so a failed pull leaves no rows the
        // data does not hold, and refreshing must be over.
        assertEquals(activity.shops.size(), activity.shopListView.getCount());
        assertFalse(activity.refreshScroll.isRefreshing());
    }
}
