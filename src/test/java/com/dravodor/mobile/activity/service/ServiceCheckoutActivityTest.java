/*
 * Drives the service checkout as the detail screen opens it, with an option id and a count of 2 as
 * extras. One test picks a date through the calendar and pays, then reads the order back as the
 * same user. The other tests check that an appointed service without a date, and a home service
 * without a saved address, are refused with their toasts.
 */
package com.dravodor.mobile.activity.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.CalendarActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.joda.time.LocalDate;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
public class ServiceCheckoutActivityTest {

    /**
     * The user signed in by openCheckout. The order list is fetched for this same account after
     * paying.
     */
    private UserInfo user;

    /** The checkout of option 7601 (x2) of the service ServiceDetailActivityTest books, as the detail opens it. */
    private ServiceCheckoutActivity openCheckout() throws Exception {
        return openCheckout(7601);
    }

    /**
     * Loads the detail test's service 7501 with option 7601, plus service 7503, whose option 7603
     * is both at home and appointed. It then opens the checkout for the given option with count 2
     * and waits for serviceInfo, so the tests never press pay before the service has loaded.
     */
    private ServiceCheckoutActivity openCheckout(int oid) throws Exception {
        user = AppHost.signIn();
        AppHost.install().load(ServiceDetailActivityTest.SERVICE);
        AppHost.install().load("{\"records\": {\"service\": [{\"sid\": 7503, \"name\": \"Grooming at home\", \"is_home\": 1, "
                + "\"is_appoint\": 1}], \"serviceOption\": [{\"oid\": 7603, \"sid\": 7503, \"name\": \"Long hair\", \"price\": 120}]}}");
        ServiceCheckoutActivity activity = Robolectric.buildActivity(ServiceCheckoutActivity.class,
                new Intent().putExtra("oid", oid).putExtra("count", 2)).setup().get();
        AppHost.waitFor(() -> activity.serviceInfo != null);
        return activity;
    }

    @Test
    public void bookingOnAChosenDateMakesAnOrderThatStaysUnpaid() throws Exception {
        ServiceCheckoutActivity activity = openCheckout();
        assertEquals("Small cat", ((TextView) activity.findViewById(R.id.tv_option_name)).getText().toString());
        activity.findViewById(R.id.rl_appoint).performClick();
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
        // The calendar result carries an empty intent, and the chosen days reach the checkout
        // through AppState.selectedDates. That list must therefore be set before receiveResult. It
        // holds one day, three days from today.
        LocalDate day = LocalDate.now().plusDays(3);
        AppState.selectedDates = new ArrayList<>(Collections.singletonList(day));
        shadowOf(activity).receiveResult(calendar, Activity.RESULT_OK, new Intent());

        activity.findViewById(R.id.btn_pay).performClick();
        // The test waits for the pay_failure toast. After it, the order must already exist with
        // status 0.
        AppHost.waitFor(() -> activity.getString(R.string.pay_failure).equals(ShadowToast.getTextOfLatestToast()));
        // The first entry of order/index for this user is taken as the order just made. Its sid of
        // 7501 ties it to option 7601.
        JSONObject order = AppHost.post("order/index", user).getJSONObject("data").getJSONArray("order_list").getJSONObject(0);
        assertEquals(0, order.getInt("status"));
        assertEquals(7501, order.getInt("sid"));
        // The stored appoint_date must match the tv_appoint text character for character, so the
        // date the screen shows is exactly the date that is sent.
        assertEquals(((TextView) activity.findViewById(R.id.tv_appoint)).getText().toString(), order.getString("appoint_date"));
    }

    @Test
    public void anAppointedServiceNeedsADate() throws Exception {
        ServiceCheckoutActivity activity = openCheckout();
        // No calendar result has arrived, and service 7501 is appointed, so pay is refused at once
        // with the date toast.
        activity.findViewById(R.id.btn_pay).performClick();
        assertEquals("请填写预约服务日期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServiceAtHomeNeedsAnAddress() throws Exception {
        // The saved address is cleared and option 7603 of the at-home service 7503 is used. That
        // service is also appointed and no date is chosen, yet the address toast is expected, so
        // the address must be checked before the date.
        AppState.userAddress = null;
        ServiceCheckoutActivity activity = openCheckout(7603);
        activity.findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择上门服务地址", ShadowToast.getTextOfLatestToast());
    }
}
