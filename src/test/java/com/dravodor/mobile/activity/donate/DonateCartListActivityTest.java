/*
 * Checks the charity sale cart screen, which reads the cart that DonateCarts writes to local
 * storage. The screen lists every stored item, starts checkout and finishes itself, rereads the
 * cart when it comes back to the front, and blocks checkout when the cart is empty.
 */
package com.dravodor.mobile.activity.donate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DonateCartListActivityTest {

    @Test
    public void theCartListsItsItemsAndGoesToCheckout() throws Exception {
        AppHost.signIn();
        // Two items, only the first selected; the adapter shows both, because selection only
        // matters at checkout.
        DonateCarts.save(true, false);
        DonateCartListActivity activity = Robolectric.buildActivity(DonateCartListActivity.class).setup().get();
        assertEquals(2, activity.adapter.getCount());
        activity.checkoutButton.performClick();
        assertEquals(DonateCheckoutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The cart screen closes itself once checkout starts.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheCartItShowsWhatWasAddedMeanwhile() throws Exception {
        AppHost.signIn();
        DonateCarts.save(true);
        ActivityController<DonateCartListActivity> cart = Robolectric.buildActivity(DonateCartListActivity.class).setup();
        // The stored cart changes while the screen is still open.
        DonateCarts.save(true, false); // a product's page added one
        // Taking the lifecycle down to stopped and back up makes the screen reload, so the adapter
        // must now show two items rather than the one it started with.
        cart.pause().stop().restart().start().resume();
        assertEquals(2, cart.get().adapter.getCount());
    }

    @Test
    public void anEmptyCartCannotCheckOut() throws Exception {
        AppHost.signIn();
        // Calling save with no flags stores an empty cart.
        DonateCarts.save();
        DonateCartListActivity activity = Robolectric.buildActivity(DonateCartListActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        // Checkout is blocked by making the button unclickable.
        assertFalse(activity.checkoutButton.isClickable());
    }
}
