/*
 * Checks that the adoption checkout screen refuses to pay when the blacklist check fails and
 * creates no order. The helper open loads a pet record through AppHost. It then starts the
 * activity for that pid and waits for petInfo before the test presses pay.
 */
package com.dravodor.mobile.activity.adopt;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdoptCheckoutActivityTest {

    /**
     * The pet record is loaded before buildActivity because setup() runs the screen's start-up
     * with the given pid. Waiting on petInfo keeps the click from landing before the pet is known.
     */
    static AdoptCheckoutActivity open(int pid) throws Exception {
        AppHost.install().load("{\"records\": {\"pet\": [{\"pid\": " + pid + ", \"type\": 1, \"deposit_price\": 300}]}}");
        AdoptCheckoutActivity activity = Robolectric.buildActivity(AdoptCheckoutActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.petInfo != null);
        return activity;
    }

    @Test
    public void withoutTheBlacklistCheckThereIsNoOrder() throws Exception {
        UserInfo user = AppHost.signIn();
        AdoptCheckoutActivity activity = open(9502);
        activity.payButton.performClick();
        assertEquals("未通过黑名单检测", ShadowToast.getTextOfLatestToast());
        // The order_list read back through order/adoption for the same user must hold zero
        // entries, so the refused click left no order behind.
        assertEquals(0, AppHost.post("order/adoption", user).getJSONObject("data").getJSONArray("order_list").length());
    }
}
