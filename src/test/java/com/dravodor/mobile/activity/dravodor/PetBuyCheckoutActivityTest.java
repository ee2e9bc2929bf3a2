/*
 * Robolectric tests for the pet checkout screen. open seeds a pet with AppHost records, starts the
 * screen with pid and deposit_type 0, and waits until petInfo has loaded. The tests check the
 * deposit total, that the identity step comes before payment, that paying by Alipay ends unpaid
 * with a pending order, that a decimal shipping price is added to the total, and that the screen
 * closes without a pid.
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
import com.dravodor.mobile.activity.adopt.AdoptIdentifyActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class PetBuyCheckoutActivityTest {

    /**
     * Seeds a type-1 pet with a deposit of 200. The method is package-visible and static so other
     * tests in this package can reuse it.
     */
    static PetBuyCheckoutActivity open(int pid) throws Exception {
        AppHost.install().load("{\"records\": {\"pet\": [{\"pid\": " + pid + ", \"type\": 1, \"deposit_price\": 200,"
                + " \"species_name\": \"Ragdoll\"}]}}");
        PetBuyCheckoutActivity activity = Robolectric.buildActivity(PetBuyCheckoutActivity.class,
                new Intent().putExtra("pid", pid).putExtra("deposit_type", 0)).setup().get();
        AppHost.waitFor(() -> activity.petInfo != null);
        return activity;
    }

    @Test
    public void anAdoptionDepositPaidByAlipayEndsUnpaid() throws Exception {
        UserInfo user = AppHost.signIn();
        PetBuyCheckoutActivity activity = open(7601);
        // For this pet the total equals its deposit of 200.
        assertEquals(200.0, activity.totalPrice, 0.001);
        activity.identityLayout.performClick();
        Intent identify = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdoptIdentifyActivity.class.getName(), identify.getComponent().getClassName());
        // Returning RESULT_OK with no data from AdoptIdentifyActivity passes the identity step,
        // which lets the pay button go ahead.
        shadowOf(activity).receiveResult(identify, Activity.RESULT_OK, null);
        activity.payButton.performClick();
        // The pay_failure toast is the end of the payment attempt. AppState.paySuccess stays false
        // and the screen stays open.
        AppHost.waitFor(() -> activity.getString(R.string.pay_failure).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppState.paySuccess);
        assertFalse(activity.isFinishing());
        // The order still exists, as the only adoption order, with status 0.
        JSONArray orders = AppHost.post("order/adoption", user).getJSONObject("data").getJSONArray("order_list");
        assertEquals(1, orders.length());
        assertEquals(0, orders.getJSONObject(0).getInt("status"));
    }

    @Test
    public void anAdopterWhoFailedTheBlacklistCheckCannotPay() throws Exception {
        UserInfo user = AppHost.signIn();
        PetBuyCheckoutActivity activity = open(7602);
        // With no identity step first, paying shows the blacklist toast and no order is created.
        activity.payButton.performClick();
        assertEquals("未通过黑名单检测", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppHost.post("order/adoption", user).getJSONObject("data").getJSONArray("order_list").length());
    }

    @Test
    public void aShippingPriceWithDecimalsIsAddedToTheTotal() throws Exception {
        AppHost.signIn();
        // A type-2 pet is priced by sell_price instead of a deposit.
        AppHost.install().load("{\"records\": {\"pet\": [{\"pid\": 7603, \"type\": 2, \"sell_price\": 1000,"
                + " \"species_name\": \"Ragdoll\"}]}}");
        PetBuyCheckoutActivity activity = Robolectric.buildActivity(PetBuyCheckoutActivity.class,
                new Intent().putExtra("pid", 7603).putExtra("deposit_type", 0)).setup().get();
        AppHost.waitFor(() -> activity.petInfo != null);
        activity.findViewById(R.id.rl_express_price).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText("35.5");
        dialog.okButton.performClick();
        // The shipping price of 35.5 is added to the sell price of 1000, giving 1035.5 within
        // 0.001.
        assertEquals(1035.5, activity.totalPrice, 0.001);
    }

    @Test
    public void withoutAPetTheCheckoutCloses() throws Exception {
        AppHost.signIn();
        // The intent carries no pid, and the screen must already be finishing after setup.
        PetBuyCheckoutActivity activity = Robolectric.buildActivity(PetBuyCheckoutActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }
}
