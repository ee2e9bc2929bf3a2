/*
 * Checks the service detail screen and its option popup. Choosing the only option and adding one
 * to the count starts the checkout, which the test then builds from that intent to check name,
 * option, count and total. Pressing sure with no option chosen is refused. A service with status 1
 * shows a disabled, relabelled buy button.
 */
package com.dravodor.mobile.activity.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceDetailActivityTest {

    /**
     * ServiceCheckoutActivityTest uses this fixture too. Service 7501 has status 0, is_home 0 and
     * is_appoint 1, and its one option 7601 costs 99, or 90 for members.
     */
    static final String SERVICE = "{\"records\": {\"service\": [{\"sid\": 7501, \"name\": \"Home bath\", \"type\": 4, "
            + "\"status\": 0, \"is_home\": 0, \"is_appoint\": 1, \"sell_num\": 3, \"price_des\": \"99 yuan\", "
            + "\"cover_image\": \"s/bath.jpg\", \"carousel_image\": \"\"}], \"serviceOption\": [{\"oid\": 7601, \"sid\": 7501, "
            + "\"name\": \"Small cat\", \"price\": 99, \"price_member\": 90, \"cover_image\": \"\"}]}}";

    /**
     * Signs in, loads SERVICE, opens the detail for sid 7501, waits for serviceInfo and presses
     * buy. The option popup is then open for the tests to find.
     */
    private ServiceDetailActivity openDetail() throws Exception {
        AppHost.signIn();
        AppHost.install().load(SERVICE);
        ServiceDetailActivity activity = Robolectric.buildActivity(ServiceDetailActivity.class,
                new Intent().putExtra("sid", 7501)).setup().get();
        AppHost.waitFor(() -> activity.serviceInfo != null);
        activity.findViewById(R.id.btn_buy).performClick();
        return activity;
    }

    @Test
    public void choosingAnOptionGoesOnToCheckout() throws Exception {
        ServiceDetailActivity activity = openDetail();
        assertEquals("Home bath", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The popup is not part of the activity's views, so it is fetched as the application's
        // latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView options = (GridView) popup.getContentView().findViewById(R.id.gv_options);
        // Selects position 0 of the grid, which is option 7601, the only option loaded.
        options.performItemClick(null, 0, 0);
        // One press of add raises the count from 1 to 2, which the checkout later shows as x2.
        popup.getContentView().findViewById(R.id.btn_add).performClick();
        popup.getContentView().findViewById(R.id.btn_sure).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceCheckoutActivity.class.getName(), next.getComponent().getClassName());
        // The checkout is built from the very intent the popup started, so the test checks the
        // extras that intent actually carries.
        ServiceCheckoutActivity checkout = Robolectric.buildActivity(ServiceCheckoutActivity.class, next).setup().get();
        AppHost.waitFor(() -> checkout.serviceInfo != null);
        assertEquals("Home bath", ((TextView) checkout.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Small cat", ((TextView) checkout.findViewById(R.id.tv_option_name)).getText().toString());
        assertEquals("x2", ((TextView) checkout.findViewById(R.id.tv_count)).getText().toString());
        // The total is the price times the count, 99 x 2 = 198, so the member price would give 180
        // and is not applied here.
        assertEquals(198, checkout.totalPrice, 0);
    }

    @Test
    public void buyingWithoutAnOptionIsRefused() throws Exception {
        ServiceDetailActivity activity = openDetail();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // sure is pressed while no option is selected, so the refusal toast appears and no
        // checkout intent is queued.
        popup.getContentView().findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPausedServiceCannotBeBought() throws Exception {
        AppHost.signIn();
        // Service 7502 has status 1 and no options. Its detail must show the paused label on
        // buyButton and make the button not clickable.
        AppHost.install().load("{\"records\": {\"service\": [{\"sid\": 7502, \"name\": \"Grooming\", \"status\": 1, "
                + "\"cover_image\": \"s/g.jpg\", \"carousel_image\": \"\"}]}}");
        ServiceDetailActivity activity = Robolectric.buildActivity(ServiceDetailActivity.class,
                new Intent().putExtra("sid", 7502)).setup().get();
        AppHost.waitFor(() -> activity.serviceInfo != null);
        assertEquals("此服务已暂停", activity.buyButton.getText().toString());
        assertEquals(false, activity.buyButton.isClickable());
    }
}
