/*
 * Checks OrderExpressActivity, which reads its parcel from AppState.orderExpress rather than from
 * an intent. With a parcel it shows the company, the prefixed tracking number and one list row per
 * detail entry. With none it shows an error toast and finishes.
 */
package com.dravodor.mobile.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.OrderExpress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class OrderExpressActivityTest {

    @Test
    public void showsTheShipmentsTrack() throws Exception {
        AppHost.signIn();
        AppState.orderExpress = JsonUtil.parseObject("{\"express_com\": \"SF\", \"express_number\": \"SF100\","
                + " \"express_detail_list\": [{\"desc\": \"Sent\"}, {\"desc\": \"Arrived\"}]}", new OrderExpress());
        OrderExpressActivity activity = Robolectric.buildActivity(OrderExpressActivity.class).setup().get();
        assertEquals("SF", activity.companyText.getText().toString());
        assertEquals("单号：SF100", activity.expressNumberText.getText().toString());
        // Two detail entries give two rows.
        assertEquals(2, activity.expressList.getAdapter().getCount());
    }

    @Test
    public void noShipmentIsAnError() throws Exception {
        AppHost.signIn();
        // Cleared explicitly because AppState is static and an earlier test may have left a parcel
        // in it.
        AppState.orderExpress = null;
        OrderExpressActivity activity = Robolectric.buildActivity(OrderExpressActivity.class).setup().get();
        assertEquals("订单信息错误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
