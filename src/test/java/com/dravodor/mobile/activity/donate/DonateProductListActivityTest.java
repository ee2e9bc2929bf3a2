/*
 * Robolectric tests for the donated-books list of one sub-category. Records set up books with
 * cate_sub_id 61 and 62, and the screen opened with cate_sub_id 61 and a cate_title must show that
 * title, leave out book 6622 and open book 6621 by pid. A pull-down that fails offline must leave
 * the list view's count equal to products.
 */
package com.dravodor.mobile.activity.donate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.donate.callback.ProductListRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class DonateProductListActivityTest {

    @Test
    public void aCategoryListsItsBooks() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"donate\": [{\"pid\": 6621, \"name\": \"Novel\", \"cate_sub_id\": 61},"
                + " {\"pid\": 6622, \"name\": \"Atlas\", \"cate_sub_id\": 62}]}}");
        DonateProductListActivity activity = Robolectric.buildActivity(DonateProductListActivity.class,
                new Intent().putExtra("cate_sub_id", 61).putExtra("cate_title", "Fiction")).setup().get();
        AppHost.waitFor(() -> activity.products.size() > 0);
        // The header text comes from the cate_title extra.
        assertEquals("Fiction", activity.titleView.getText().toString());
        int index = 0;
        while (activity.products.get(index).getPid() != 6621) index++;
        for (int i = 0; i < activity.products.size(); i++) {
            // Book 6622 belongs to sub-category 62 and must not appear anywhere in the list.
            assertEquals(false, activity.products.get(i).getPid() == 6622);
        }
        activity.listView.performItemClick(null, index, 0);
        assertEquals(6621, shadowOf(activity).getNextStartedActivity().getIntExtra("pid", 0));
    }

    @Test
    public void aFailedPullDownLeavesNoStaleRows() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"donate\": [{\"pid\": 6623, \"name\": \"Primer\", \"cate_sub_id\": 63}]}}");
        DonateProductListActivity activity = Robolectric.buildActivity(DonateProductListActivity.class,
                new Intent().putExtra("cate_sub_id", 63)).setup().get();
        AppHost.waitFor(() -> activity.listView.getCount() > 0); // the category's book, and donations without a category
        try (AutoCloseable off = AppHost.offline()) {
            int toasts = ShadowToast.shownToastCount();
            // The refresh listener is called directly on scrollWrap while offline, and a new toast
            // marks the failure.
            new ProductListRefreshListener(activity).onPullDownToRefresh(activity.scrollWrap);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        assertEquals(activity.products.size(), activity.listView.getCount());
    }
}
