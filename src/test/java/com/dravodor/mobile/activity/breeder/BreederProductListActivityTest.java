/*
 * Checks that the breeder's product list, fed one seeded product record, opens the product detail
 * with that product's pid when its row is tapped and opens the cart from the cart bar. Sign-in
 * comes first so the screen loads as a signed-in user, and the record is seeded before the
 * activity is built so the first load sees it.
 */
package com.dravodor.mobile.activity.breeder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.mall.CartListActivity;
import com.dravodor.mobile.activity.mall.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BreederProductListActivityTest {

    @Test
    public void theCatteryProductsOpenTheirDetailAndTheCart() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 88888888, \"cate_id\": 11, \"weight\": 999999999, "
                + "\"title\": \"Cattery kitten food\", \"price\": 59}]}}");
        BreederProductListActivity activity = Robolectric.buildActivity(BreederProductListActivity.class).setup().get();
        // The list fills after setup returns, so the row click waits until at least one product is
        // there; clicking earlier would hit an empty list.
        AppHost.waitFor(() -> activity.products.size() > 0);

        activity.productListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so reading the seeded pid shows the list put the product's
        // own id on the intent.
        assertEquals(88888888, next.getIntExtra("pid", 0));
        activity.findViewById(R.id.rl_cart).performClick();
        assertEquals(CartListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
