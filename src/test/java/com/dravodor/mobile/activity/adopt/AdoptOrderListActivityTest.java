/*
 * Robolectric tests of the screen that lists the signed-in user's adoption orders. Each test signs
 * in through AppHost, builds AdoptOrderListActivity with setup(), then polls with AppHost.waitFor
 * until the asynchronous load has changed the activity's fields, and only then asserts. The first
 * test creates a real order on the server side through a seeded pet and a checkout call, and
 * follows a tap on that order to the next screen. The other two cover an account with no orders
 * and a load made while offline.
 */
package com.dravodor.mobile.activity.adopt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyListAdopterActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdoptOrderListActivityTest {

    @Test
    public void myAdoptionOrdersAreListedAndOpenTheirFeedbackTasks() throws Exception {
        UserInfo user = AppHost.signIn();
        // Seeds pet 7901 with a deposit price of 100, so the checkout call below has a pet record
        // to act on.
        AppHost.install().load("{\"records\": {\"pet\": [{\"pid\": 7901, \"type\": 1, \"deposit_price\": 100}]}}");
        // The oid returned by checkout is kept so it can be compared with the extra handed to the
        // next screen.
        int oid = AppHost.post("petBuy/checkout", user, "pid", "7901", "pay_type", "0")
                .getJSONObject("data").getInt("oid");
        AdoptOrderListActivity activity = Robolectric.buildActivity(AdoptOrderListActivity.class).setup().get();
        // The list fills in after setup() returns, so the test polls instead of asserting at once.
        AppHost.waitFor(() -> !activity.orders.isEmpty());
        assertEquals(1, activity.orders.size());
        // Tapping row 0 should start AdoptDutyListAdopterActivity, and the started intent is read
        // back off the activity's shadow.
        activity.orderList.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdoptDutyListAdopterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(oid, next.getIntExtra("oid", 0));
    }

    @Test
    public void withoutOrdersTheEmptyPageShows() throws Exception {
        AppHost.signIn();
        AdoptOrderListActivity activity = Robolectric.buildActivity(AdoptOrderListActivity.class).setup().get();
        // The empty page appears only once the load has finished, so its visibility is the signal
        // to wait for.
        AppHost.waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.orderList.getVisibility());
    }

    @Test
    public void aFailedLoadSaysSoAndHidesTheLoading() throws Exception {
        AppHost.signIn();
        // Closing the handle in try-with-resources brings the network back even if an assertion
        // inside fails.
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptOrderListActivity activity = Robolectric.buildActivity(AdoptOrderListActivity.class).setup().get();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
            assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        }
        // This is checked after going back online: the loading dialog must have been dismissed on
        // the failure path as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
