/*
 * Checks the charity sale home screen. A seeded book appears in the loaded list and opens its
 * detail, the category button opens the product list, and a category that is not yet open only
 * answers with a toast.
 */
package com.dravodor.mobile.activity.donate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DonateIndexActivityTest {

    @Test
    public void booksOnSaleOpenTheirDetailAndTheCategoryList() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"donate\": [{\"pid\": 6611, \"name\": \"Poems\", \"cate_id\": 1}]}}");
        DonateIndexActivity activity = Robolectric.buildActivity(DonateIndexActivity.class).setup().get();
        AppHost.waitFor(() -> activity.products.size() > 0);
        // The seeded book may not come first, so its index is searched for.
        int index = 0;
        while (activity.products.get(index).getPid() != 6611) index++;
        activity.listView.performItemClick(null, index, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DonateProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6611, detail.getIntExtra("pid", 0));

        activity.findViewById(R.id.btn_category).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(DonateProductListActivity.class.getName(), list.getComponent().getClassName());
        // The category button passes 1 as cate_sub_id.
        assertEquals(1, list.getIntExtra("cate_sub_id", 0));
        activity.findViewById(R.id.rl_cate_2).performClick();
        // rl_cate_2 answers with this toast.
        assertEquals("即将开放", ShadowToast.getTextOfLatestToast());
    }
}
