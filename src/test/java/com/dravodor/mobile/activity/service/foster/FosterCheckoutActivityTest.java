/*
 * Checks the foster checkout. openWithDates puts a family into AppState.fosterInfo, opens the
 * checkout and returns two calendar days through AppState.selectedDates. FosterMyActivityTest
 * reuses it for a buyer. Paying with two cats must leave an unpaid order with the matching counts,
 * and paying with no cats is refused.
 */
package com.dravodor.mobile.activity.service.foster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.CalendarActivity;
import com.dravodor.mobile.bean.FosterInfo;
import com.dravodor.mobile.bean.UserInfo;

import org.joda.time.LocalDate;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
public class FosterCheckoutActivityTest {

    /**
     * The user signed in by openWithDates. The test reads the orders back for this user after
     * paying.
     */
    private UserInfo user;

    /** A new user at the checkout of family 8501. */
    private FosterCheckoutActivity openWithDates() throws Exception {
        // The family is built in the test rather than loaded: fid 8501, price 50 and member price
        // 40.
        user = AppHost.signIn();
        FosterInfo foster = new FosterInfo();
        foster.setFid(8501);
        foster.setName("Cosy home");
        foster.setPrice(50);
        foster.setPrice_member(40);
        return openWithDates(foster);
    }

    /** The checkout as FosterInfoActivity opens it (the family in AppState), two days chosen in the calendar. */
    static FosterCheckoutActivity openWithDates(FosterInfo foster) {
        // The checkout reads its family from AppState.fosterInfo and gets no extra, so this field
        // must be set before the activity is built.
        AppState.fosterInfo = foster;
        FosterCheckoutActivity activity = Robolectric.buildActivity(FosterCheckoutActivity.class).setup().get();
        activity.findViewById(R.id.rl_appoint).performClick();
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
        LocalDate day = LocalDate.now().plusDays(2);
        // The two days are consecutive, starting two days from today. Two chosen days must give
        // the order a day_count of 2.
        AppState.selectedDates = Arrays.asList(day, day.plusDays(1));
        shadowOf(activity).receiveResult(calendar, Activity.RESULT_OK, new Intent());
        return activity;
    }

    @Test
    public void bookingTwoCatsForTwoDaysMakesAnOrderThatStaysUnpaid() throws Exception {
        FosterCheckoutActivity activity = openWithDates();
        // Two presses take the cat count from 0 to 2. Pressing pay at 0 is refused, as
        // noCatsChosenIsRefused shows.
        activity.findViewById(R.id.btn_add_cat).performClick();
        activity.findViewById(R.id.btn_add_cat).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        // Waiting for the pay_failure toast means the order has been created by the time the list
        // is read. Its status must then still be 0.
        AppHost.waitFor(() -> activity.getString(R.string.pay_failure).equals(ShadowToast.getTextOfLatestToast()));

        JSONObject order = AppHost.post("order/index", user).getJSONObject("data").getJSONArray("order_list").getJSONObject(0);
        assertEquals(0, order.getInt("status"));
        assertEquals(4, order.getInt("type"));
        assertEquals(2, order.getInt("cat_count"));
        assertEquals(2, order.getInt("day_count"));
    }

    @Test
    public void noCatsChosenIsRefused() throws Exception {
        FosterCheckoutActivity activity = openWithDates();
        activity.findViewById(R.id.btn_pay).performClick();
        assertEquals("请填写猫咪数量", ShadowToast.getTextOfLatestToast());
    }
}
