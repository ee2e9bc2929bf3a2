/*
 * Tests CartListActivity, whose products are read from the cart list saved in ActivityUtils.
 * putInCart saves a one-product cart before the screen is built, and tap clicks a button in a row
 * view taken straight from the adapter. The tests cover moving on to MallCheckoutActivity, an
 * empty cart, raising the quantity from 2 to 3 and keeping it at no less than 1. Using
 * MallCheckoutActivityTest's helpers, they also follow a paid order through the cart screen to
 * CheckoutSuccActivity.
 */
package com.dravodor.mobile.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.CheckoutSuccActivity;
import com.dravodor.mobile.bean.ProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.mall.callback.PayCallback;
import app.manager.ActivityUtils;

@RunWith(RobolectricTestRunner.class)
public class CartListActivityTest {

    /** The cart as ProductDetailActivity leaves it after "add to cart": one selected product. */
    static void putInCart(int pid, double price, int count) {
        // cart_select true marks the product as chosen. For the checkout tests, a count of 2 at
        // 20.0 makes a 40.0 total.
        ProductInfo product = new ProductInfo();
        product.setPid(pid);
        product.setName("Food " + pid);
        product.setPrice(price);
        product.setCount(count);
        product.setCart_select(true);
        List<ProductInfo> cart = new ArrayList<>();
        cart.add(product);
        // init is given the Robolectric application before getInstance is used to save the list.
        ActivityUtils.init(RuntimeEnvironment.getApplication());
        ActivityUtils.getInstance().saveCartList(cart);
    }

    @Test
    public void theCartGoesOnToCheckout() throws Exception {
        AppHost.signIn();
        putInCart(5601, 20.0, 2);
        CartListActivity activity = Robolectric.buildActivity(CartListActivity.class).setup().get();
        assertEquals(1, activity.adapter.getCount());
        activity.nextButton.performClick();
        assertEquals(MallCheckoutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidOrderEndsOnThePaymentSuccessPage() throws Exception {
        MallCheckoutActivityTest.signInWithAddress("0");
        MallCheckoutActivity checkout = MallCheckoutActivityTest.openWithCart();
        // mall/paySuccessCheck's answer for a paid order (the stand-in's payments stay unpaid)
        new PayCallback(checkout).onSuccess("{\"return_code\": 1000, \"return_info\": \"\", \"data\": {}}");
        // On success the checkout screen finishes and starts the cart screen; that intent builds
        // the cart, which then starts CheckoutSuccActivity at once.
        AppHost.waitFor(checkout::isFinishing);
        CartListActivity cart = Robolectric.buildActivity(CartListActivity.class,
                shadowOf(checkout).getNextStartedActivity()).setup().get();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutSuccActivity.class.getName(), next.getComponent().getClassName());
        CheckoutSuccActivity success = Robolectric.buildActivity(CheckoutSuccActivity.class, next).setup().get();
        assertEquals("Payment successful", success.resultText.getText().toString());
    }

    @Test
    public void anEmptyCartCannotGoOn() throws Exception {
        AppHost.signIn();
        ActivityUtils.init(RuntimeEnvironment.getApplication());
        ActivityUtils.getInstance().saveCartList(new ArrayList<ProductInfo>());
        CartListActivity activity = Robolectric.buildActivity(CartListActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        // With no products, the empty view is shown and the next button cannot be clicked, so
        // checkout cannot be reached.
        assertFalse(activity.nextButton.isClickable());
    }
    static void tap(CartListActivity activity, int id) {
        // getView with no recycled view builds a new row bound to item 0; its buttons act on that
        // product as the on-screen row's would.
        activity.adapter.getView(0, null, activity.listView.getRefreshableView()).findViewById(id).performClick();
    }

    @Test
    public void aChangedQuantityIsKeptInTheCart() throws Exception {
        AppHost.signIn();
        putInCart(5602, 20.0, 2);
        CartListActivity activity = Robolectric.buildActivity(CartListActivity.class).setup().get();
        tap(activity, R.id.btn_add);
        // Read from ActivityUtils, not from the adapter, because the 2 + 1 = 3 must reach the
        // saved cart.
        assertEquals(3, ActivityUtils.getInstance().getCartList().get(0).getCount());
    }

    @Test
    public void theQuantityDoesNotGoBelowOne() throws Exception {
        AppHost.signIn();
        putInCart(5603, 20.0, 1);
        CartListActivity activity = Robolectric.buildActivity(CartListActivity.class).setup().get();
        tap(activity, R.id.btn_reduce);
        // With a count of 1, the reduce button must leave the count at 1.
        assertEquals(1, activity.products.get(0).getCount());
    }
}
