/*
 * Drives the product list screen in two modes: opened with a "cate_id" extra it browses a
 * category, and with a "keyword" extra it searches. Each test seeds product records, builds the
 * activity from the Intent, and polls the products list until the expected pid shows up. Taps on
 * the category grid and the product list go through performItemClick. The Intent that was started
 * is read back through the Robolectric shadow.
 */
package com.dravodor.mobile.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MallProductListActivityTest {

    /** Products other tests made without a category are listed in every category: look for ours. */
    static int indexOf(MallProductListActivity activity, int pid) {
        for (int i = 0; i < activity.products.size(); i++) {
            if (activity.products.get(i).getPid() == pid) return i;
        }
        return -1;
    }

    /**
     * Checks membership of the live products list only. It says nothing about the row's position.
     */
    static boolean has(MallProductListActivity activity, int pid) {
        return indexOf(activity, pid) >= 0;
    }

    @Test
    public void browsesACategoryThenAnotherAndOpensAProduct() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 5001, \"name\": \"Litter\", \"cate_id\": 4},"
                + " {\"pid\": 5002, \"name\": \"Ball\", \"cate_id\": 5}]}}");
        MallProductListActivity activity = Robolectric.buildActivity(MallProductListActivity.class,
                new Intent().putExtra("cate_id", 4)).setup().get();
        AppHost.waitFor(() -> has(activity, 5001));
        // Product 5002 is in category 5, so it must be left out of the category-4 listing.
        assertFalse(has(activity, 5002));

        activity.categoryGrid.performItemClick(null, 6, 0); // 6: cid 5
        // Both halves are needed. The wait ends only once the new category's rows have replaced
        // the old ones, not when they are merely added to them.
        AppHost.waitFor(() -> has(activity, 5002) && !has(activity, 5001));
        // The row is found by pid because its position depends on what else the list holds.
        activity.productListView.performItemClick(null, indexOf(activity, 5002), 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5002, next.getIntExtra("pid", 0));
    }

    @Test
    public void aSearchFindsProductsByName() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 5101, \"name\": \"Zebra treats\", \"cate_id\": 2}]}}");
        MallProductListActivity activity = Robolectric.buildActivity(MallProductListActivity.class,
                new Intent().putExtra("keyword", "Zebra")).setup().get();
        AppHost.waitFor(() -> has(activity, 5101));
        // In search mode the keyword becomes the screen's title.
        assertEquals("Zebra", activity.titleView.getText().toString());
    }

    @Test
    public void aSearchWithNoResultShowsTheEmptyView() throws Exception {
        AppHost.signIn();
        MallProductListActivity activity = Robolectric.buildActivity(MallProductListActivity.class,
                new Intent().putExtra("keyword", "nothing-like-this")).setup().get();
        // No fixture has a product matching this keyword, so the search must come back empty and
        // swap the list for the empty view.
        AppHost.waitFor(() -> activity.searchEmptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.productListView.getVisibility());
    }
}
