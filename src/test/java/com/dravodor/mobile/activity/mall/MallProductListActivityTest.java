package com.dravodor.mobile.activity.mall;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void browsesACategoryThenAnotherAndOpensAProduct() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 5001, \"name\": \"Litter\", \"cate_id\": 4},"
                + " {\"pid\": 5002, \"name\": \"Ball\", \"cate_id\": 5}]}}");
        MallProductListActivity activity = Robolectric.buildActivity(MallProductListActivity.class,
                new Intent().putExtra("cate_id", 4)).setup().get();
        AppHost.waitFor(() -> activity.products.size() == 1);
        assertEquals(5001, activity.products.get(0).getPid());

        activity.categoryGrid.performItemClick(null, 6, 0); // 6: cid 5
        AppHost.waitFor(() -> activity.products.size() == 1 && activity.products.get(0).getPid() == 5002);
        activity.productListView.performItemClick(null, 0, 0);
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
        AppHost.waitFor(() -> activity.products.size() == 1);
        assertEquals("Zebra treats", activity.products.get(0).getName());
        assertEquals("Zebra", activity.titleView.getText().toString());
    }

    @Test
    public void aSearchWithNoResultShowsTheEmptyView() throws Exception {
        AppHost.signIn();
        MallProductListActivity activity = Robolectric.buildActivity(MallProductListActivity.class,
                new Intent().putExtra("keyword", "nothing-like-this")).setup().get();
        AppHost.waitFor(() -> activity.searchEmptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.productListView.getVisibility());
    }
}
