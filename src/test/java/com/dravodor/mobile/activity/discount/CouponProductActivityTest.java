/*
 * Robolectric tests for the list of products a coupon applies to. AppHost records set up coupon
 * 4810, limited to mall category 4899, with product 4801 in that category and product 4802 in
 * category 4898. The screen opened with the coupon's cid must leave out 4802 and open
 * ProductDetailActivity with pid 4801 when that row is clicked. A pull-down while offline must
 * leave the list view's count equal to products.
 */
package com.dravodor.mobile.activity.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.mall.ProductDetailActivity;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.discount.coupon.CouponProductRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class CouponProductActivityTest {

    @Test
    public void listsTheCouponsProductsAndOpensOne() throws Exception {
        UserInfo user = AppHost.signIn();
        // Records are seeded by table name, and the coupon is bound to the signed-in user's uid.
        AppHost.install().load("{\"records\": {\"coupon\": [{\"uid\": " + user.getUid() + ", \"cid\": 4810, \"type\": 0,"
                + " \"mall_type\": 1, \"mall_cate_id\": 4899, \"name\": \"Food coupon\"}],"
                + " \"product\": [{\"pid\": 4801, \"name\": \"Coupon food\", \"price\": 19.0, \"cate_id\": 4899},"
                + " {\"pid\": 4802, \"name\": \"Toy\", \"price\": 9.0, \"cate_id\": 4898}]}}");
        CouponProductActivity activity = Robolectric.buildActivity(CouponProductActivity.class,
                new Intent().putExtra("cid", 4810)).setup().get();
        AppHost.waitFor(() -> activity.products.size() > 0);
        for (ProductInfo product : activity.products) assertNotEquals(4802, product.getPid()); // a toy of another category
        // The list may hold other products, so the loop finds 4801's position. If 4801 is absent,
        // get throws and the test fails.
        int i = 0;
        while (activity.products.get(i).getPid() != 4801) i++;
        activity.listView.performItemClick(null, i, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4801, next.getIntExtra("pid", 0));
    }

    @Test
    public void aFailedPullDownLeavesNoStaleRows() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.install().load("{\"records\": {\"coupon\": [{\"uid\": " + user.getUid() + ", \"cid\": 4820, \"type\": 0,"
                + " \"mall_type\": 1, \"mall_cate_id\": 4897, \"name\": \"Litter coupon\"}],"
                + " \"product\": [{\"pid\": 4821, \"name\": \"Litter\", \"price\": 29.0, \"cate_id\": 4897}]}}");
        CouponProductActivity activity = Robolectric.buildActivity(CouponProductActivity.class,
                new Intent().putExtra("cid", 4820)).setup().get();
        AppHost.waitFor(() -> activity.listView.getCount() > 0);
        try (AutoCloseable off = AppHost.offline()) {
            int toasts = ShadowToast.shownToastCount();
            // The refresh listener is called directly on the scroll view while offline, and a new
            // toast marks the failed request.
            new CouponProductRefreshListener(activity).onPullDownToRefresh(activity.scrollView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        assertEquals(activity.products.size(), activity.listView.getCount());
    }
}
