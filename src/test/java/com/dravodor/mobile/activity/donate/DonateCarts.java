/*
 * Writes a test cart into the app's local cart store, one product per flag, and returns the list
 * it saved.
 */
package com.dravodor.mobile.activity.donate;

import com.dravodor.mobile.bean.DonateProduct;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.manager.ActivityUtils;

/** The charity sale cart as the app keeps it on the phone. */
final class DonateCarts {

    private DonateCarts() {
    }

    /**
     * Product i gets pid 6600 + i and price 10 + i, so save(true, false) gives pid 6600 at 10,
     * selected, and pid 6601 at 11, not selected.
     */
    static List<DonateProduct> save(boolean... selected) {
        List<DonateProduct> cart = new ArrayList<>();
        for (int i = 0; i < selected.length; i++) {
            DonateProduct p = new DonateProduct();
            p.setPid(6600 + i);
            p.setName("Book " + i);
            p.setPrice(10 + i);
            p.setCart_select(selected[i]);
            cart.add(p);
        }
        // Saving goes through the ActivityUtils singleton, so it is initialised with the
        // Robolectric application first.
        ActivityUtils.init(RuntimeEnvironment.getApplication());
        ActivityUtils.getInstance().saveCartProducts(cart);
        return cart;
    }
}
