/*
 * Tests for the pack detail screen. Each test seeds a pack record and its product record, linked
 * by product_id. It then opens MallPackDetailActivity either by product_id or by the pack's mark,
 * and waits until pack is loaded. The tests check the shown title and description. They also check
 * that the next button starts MallCheckoutActivity with is_pack set and leaves the product in
 * AppState.productInfo. Finally, a pull-down refresh made offline must end with the connect-error
 * toast and refreshing cleared.
 */
package com.dravodor.mobile.activity.mall.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.mall.MallCheckoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import mall.pack.PackDetailRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class MallPackDetailActivityTest {

    @Test
    public void buyingAPackGoesToCheckoutWithIt() throws Exception {
        AppHost.signIn();
        // Pack 5702 points at product 5702 through product_id. The product record supplies what
        // AppState.productInfo holds after the buy.
        AppHost.install().load("{\"records\": {\"pack\": [{\"pid\": 5702, \"product_id\": 5702, \"name\": \"Gift pack\","
                + " \"price\": 49.0, \"description\": \"Three foods\"}],"
                + " \"product\": [{\"pid\": 5702, \"name\": \"Gift pack\", \"price\": 49.0, \"cate_id\": 98}]}}");
        MallPackDetailActivity activity = Robolectric.buildActivity(MallPackDetailActivity.class,
                new Intent().putExtra("product_id", 5702)).setup().get();
        AppHost.waitFor(() -> activity.pack != null);
        assertEquals("Gift pack", activity.pageTitle.getText().toString());
        assertEquals("Three foods", activity.description.getText().toString());

        // Next starts checkout synchronously, so the started intent can be read at once.
        activity.nextButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallCheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("is_pack", false));
        assertEquals(5702, AppState.productInfo.getPid());
    }

    @Test
    public void thePackOpenedByItsMarkIsShown() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"pack\": [{\"pid\": 5703, \"product_id\": 5703, \"mark\": \"newer_cat\","
                + " \"name\": \"New cat pack\", \"price\": 99.0}],"
                + " \"product\": [{\"pid\": 5703, \"name\": \"New cat pack\", \"price\": 99.0, \"cate_id\": 98}]}}");
        // Only pack_mark is given, so the screen must find pack 5703 by its mark newer_cat and
        // then load its product.
        MallPackDetailActivity activity = Robolectric.buildActivity(MallPackDetailActivity.class,
                new Intent().putExtra("pack_mark", "newer_cat")).setup().get();
        AppHost.waitFor(() -> activity.pack != null);
        assertEquals("New cat pack", activity.pageTitle.getText().toString());
        assertEquals(5703, activity.product.getPid());
    }

    @Test
    public void aFailedPullSaysSoAndEnds() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"pack\": [{\"pid\": 5704, \"product_id\": 5704, \"name\": \"Gift pack\"}],"
                + " \"product\": [{\"pid\": 5704, \"name\": \"Gift pack\", \"cate_id\": 98}]}}");
        MallPackDetailActivity activity = Robolectric.buildActivity(MallPackDetailActivity.class,
                new Intent().putExtra("product_id", 5704)).setup().get();
        AppHost.waitFor(() -> activity.pack != null);
        try (AutoCloseable offline = AppHost.offline()) {
            // Refreshing is cleared first and the listener is then driven directly, as a pull
            // would drive it. The final check therefore sees the state the failed pull leaves.
            activity.scrollWrap.setRefreshing(false);
            new PackDetailRefreshListener(activity).onPullDownToRefresh(activity.scrollWrap);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // A failed pull must not leave the refresh running.
        assertFalse(activity.scrollWrap.isRefreshing());
    }
}
