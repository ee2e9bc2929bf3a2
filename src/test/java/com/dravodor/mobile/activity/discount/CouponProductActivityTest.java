package com.dravodor.mobile.activity.discount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.mall.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponProductActivityTest {

    @Test
    public void listsTheCouponsProductsAndOpensOne() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 4801, \"name\": \"Coupon food\", \"price\": 19.0, \"cate_id\": 99}]}}");
        CouponProductActivity activity = Robolectric.buildActivity(CouponProductActivity.class,
                new Intent().putExtra("cid", 48)).setup().get();
        AppHost.waitFor(() -> activity.products.size() > 0);
        int i = 0;
        while (activity.products.get(i).getPid() != 4801) i++;
        activity.listView.performItemClick(null, i, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4801, next.getIntExtra("pid", 0));
    }
}
