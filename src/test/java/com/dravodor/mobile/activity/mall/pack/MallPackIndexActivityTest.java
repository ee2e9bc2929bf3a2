/*
 * Tests for the pack list screen. A seeded pack must appear in packs, and tapping it must open
 * MallPackDetailActivity with its product_id. A pull-down refresh that fails offline must leave
 * the list view's row count equal to the size of packs.
 */
package com.dravodor.mobile.activity.mall.pack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mall.pack.PackIndexRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class MallPackIndexActivityTest {

    @Test
    public void listsThePacksAndOpensOne() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"pack\": [{\"pid\": 5701, \"product_id\": 5701, \"name\": \"Starter pack\","
                + " \"price\": 99.0, \"cover_image\": \"k.jpg\"}]}}");
        MallPackIndexActivity activity = Robolectric.buildActivity(MallPackIndexActivity.class).setup().get();
        AppHost.waitFor(() -> activity.packs.size() > 0);
        activity.packList.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallPackDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.packs.get(0).getProduct_id(), next.getIntExtra("product_id", 0));
    }

    @Test
    public void aFailedPullDownLeavesNoStaleRows() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"pack\": [{\"pid\": 5702, \"product_id\": 5702, \"name\": \"Kitten pack\"}]}}");
        MallPackIndexActivity activity = Robolectric.buildActivity(MallPackIndexActivity.class).setup().get();
        // Waits on the list view's count rather than on packs, so the adapter has shown the row
        // before the failing pull.
        AppHost.waitFor(() -> activity.packList.getCount() > 0);
        try (AutoCloseable off = AppHost.offline()) {
            // The baseline is taken inside the offline scope, so any new toast means the failed
            // pull has been handled.
            int toasts = ShadowToast.shownToastCount();
            new PackIndexRefreshListener(activity).onPullDownToRefresh(activity.scrollWrap);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        // The rows shown must still match the data, whatever the failure did to packs.
        assertEquals(activity.packs.size(), activity.packList.getCount());
    }
}
