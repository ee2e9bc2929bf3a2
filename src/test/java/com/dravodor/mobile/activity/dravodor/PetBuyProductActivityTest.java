/*
 * Tests the add-on product picker used during a pet purchase. openAndPick signs in, loads one
 * product priced 30, opens the activity with the caller's intent and clicks that product's row.
 * The tests then check the total and the hand-off to checkout, the return of picks when the screen
 * was opened from checkout, and the offline pull-down failure. Picks land in the static
 * AppState.cartProducts list, which the @After method clears so one test's cart cannot leak into
 * the next.
 */
package com.dravodor.mobile.activity.dravodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.pet.actions.ProductScrollListener;

@RunWith(RobolectricTestRunner.class)
public class PetBuyProductActivityTest {

    /**
     * Finds the product by pid rather than assuming position 0 and clicks only the first match. If
     * no row matches, nothing is picked and the activity is returned as is.
     */
    static PetBuyProductActivity openAndPick(int product, Intent intent) throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": " + product + ", \"title\": \"Starter kit\", \"price\": 30}]}}");
        PetBuyProductActivity activity = Robolectric.buildActivity(PetBuyProductActivity.class, intent).setup().get();
        AppHost.waitFor(() -> !activity.products.isEmpty());
        for (int i = 0; i < activity.products.size(); i++) {
            if (activity.products.get(i).getPid() == product) {
                activity.productList.performItemClick(null, i, i);
                break;
            }
        }
        return activity;
    }

    @After
    public void emptyTheCart() {
        AppState.cartProducts.clear();
    }

    @Test
    public void pickedAddOnsGoWithThePetToCheckout() throws Exception {
        PetBuyProductActivity activity = openAndPick(7701, new Intent().putExtra("pid", 7601).putExtra("deposit_type", 0));
        // One product priced 30 is picked, so the total is 30.0, compared with a 0.001 tolerance
        // for double arithmetic.
        assertEquals(30.0, activity.totalPrice, 0.001);
        activity.nextButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetBuyCheckoutActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the pet's pid 7601 from the opening intent, while product
        // 7701 travels through the shared cart instead.
        assertEquals(7601, next.getIntExtra("pid", 0));
        assertEquals(7701, AppState.cartProducts.get(0).getPid());
    }

    @Test
    public void fromCheckoutThePicksAreReturnedToIt() throws Exception {
        // With is_from_checkout set, the next button is expected to finish with RESULT_OK instead
        // of starting checkout.
        PetBuyProductActivity activity = openAndPick(7702, new Intent().putExtra("pid", 7601).putExtra("is_from_checkout", true));
        activity.nextButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Exactly one pick must be in the cart, with no duplicate added on the way back.
        assertEquals(1, AppState.cartProducts.size());
    }

    @Test
    public void aFailedPullSaysSoAndEnds() throws Exception {
        PetBuyProductActivity activity = openAndPick(7703, new Intent().putExtra("pid", 7601).putExtra("deposit_type", 0));
        try (AutoCloseable offline = AppHost.offline()) {
            activity.scrollView.setRefreshing(false);
            new ProductScrollListener(activity).onPullDownToRefresh(activity.scrollView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.scrollView.isRefreshing());
    }
}
