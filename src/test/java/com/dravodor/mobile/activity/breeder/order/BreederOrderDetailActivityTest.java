/*
 * Tests the breeder order detail screen. Setting a receive date goes through an explanation
 * ConfirmDialog, then a date picker, then a save that survives reopening the screen. Opening the
 * screen without an oid extra must finish it without requesting any order detail. open() is the
 * shared setup: it creates an order through petBuy/checkout and waits until the screen has loaded
 * it.
 */
package com.dravodor.mobile.activity.breeder.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class BreederOrderDetailActivityTest {

    /**
     * Signs in, checks out an order with pay_type 1 to get a real oid, and returns the screen only
     * once activity.order is non-null, so callers can read the loaded fields at once.
     */
    private BreederOrderDetailActivity open() throws Exception {
        UserInfo user = AppHost.signIn();
        int oid = AppHost.post("petBuy/checkout", user, "pay_type", "1").getJSONObject("data").getInt("oid");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederOrderDetailActivity.class)
                .putExtra("oid", oid);
        BreederOrderDetailActivity activity = Robolectric.buildActivity(BreederOrderDetailActivity.class, intent)
                .setup().get();
        AppHost.waitFor(() -> activity.order != null);
        return activity;
    }

    @Test
    public void receiveDateIsSetAfterItsExplanation() throws Exception {
        BreederOrderDetailActivity activity = open();
        assertEquals(activity.orderId + "", activity.orderIdText.getText().toString());

        activity.atReceiveTime.performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The explanation shows its content and hides cancel, so confirming is the only way on to
        // the picker.
        assertEquals(View.VISIBLE, dialog.contentView.getVisibility());
        assertEquals(View.GONE, dialog.cancelButton.getVisibility());
        dialog.confirmButton.performClick();
        assertTrue(activity.datePicker.isShowing());

        activity.datePicker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        DatePicker picked = activity.datePicker.getDatePicker();
        // The expected text is rebuilt from the picker itself. DatePicker months start at 0, so
        // year 2021, month 5, day 3 becomes 2021-06-03.
        String day = String.format("%d-%02d-%02d", picked.getYear(), picked.getMonth() + 1, picked.getDayOfMonth());
        assertEquals(day, activity.receiveTimeText.getText().toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederOrderDetailActivity.class)
                .putExtra("oid", activity.orderId);
        // A newly built screen for the same orderId must show the same date, which proves the date
        // was saved and not only put on the view.
        BreederOrderDetailActivity reopened = Robolectric.buildActivity(BreederOrderDetailActivity.class, intent)
                .setup().get();
        AppHost.waitFor(() -> reopened.order != null);
        assertEquals(day, reopened.receiveTimeText.getText().toString());
    }

    @Test
    public void openedWithoutAnOrderItCloses() throws Exception {
        AppHost.signIn();
        BreederOrderDetailActivity activity = Robolectric.buildActivity(BreederOrderDetailActivity.class, new Intent())
                .setup().get();
        assertTrue(activity.isFinishing());
        // nor asks for order 0, whose answer would land on views initViews never looked up
        for (ShadowLog.LogItem request : ShadowLog.getLogsForTag("postUrl")) {
            // Every log line under the postUrl tag is scanned, and any line containing
            // r=breeder/orderDetail fails the test with the logged URL as the message.
            assertFalse(request.msg, request.msg.contains("r=breeder/orderDetail"));
        }
    }
}
