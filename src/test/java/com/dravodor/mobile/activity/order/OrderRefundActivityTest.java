/*
 * Tests OrderRefundActivity, which takes its order from AppState.order and fetches refund terms
 * from orderRefund/info. open() sets the shared OrderDetailActivityTest.user first, because
 * mallOrder reads its uid. It then loads a canned orderRefund/info reply and waits until
 * refundPrice is positive, which shows that reply was handled. On success the activity writes the
 * refund into AppState.order and returns RESULT_OK.
 */
package com.dravodor.mobile.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class OrderRefundActivityTest {

    /** Opened as OrderDetailActivity opens it: the order in AppState. */
    static OrderRefundActivity open(int oid, int expressStatus) throws Exception {
        OrderDetailActivityTest.user = AppHost.signIn();
        AppHost.install().load("{\"data\": {\"orderRefund/info\": {\"refund_price\": 20.0, \"refund_desc\": \"Back in 3 days\"}}}");
        AppState.order = JsonUtil.parseObject(OrderDetailActivityTest.mallOrder(oid, 0, 1, expressStatus, ""), new Order());
        OrderRefundActivity activity = Robolectric.buildActivity(OrderRefundActivity.class).setup().get();
        AppHost.waitFor(() -> activity.refundPrice > 0);
        return activity;
    }

    @Test
    public void aRefundWithItsReasonIsRequested() throws Exception {
        OrderRefundActivity activity = open(6901, 0);
        // The description shown is the canned refund_desc.
        assertEquals("Back in 3 days", activity.refundDescText.getText().toString());
        activity.findViewById(R.id.rl_reason).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("Wrong size");
        dialog.findViewById(R.id.flat_dialog_ok_btn).performClick();
        activity.sendText.performClick();
        AppHost.waitFor(() -> activity.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The request leaves order_refund filled in on the same AppState.order object the test set
        // up.
        assertEquals("Wrong size", AppState.order.getOrder_refund().getRefund_reason());
        // With express_status 0 the refund is the full canned price of 20.0.
        assertEquals(20.0, AppState.order.getOrder_refund().getRefund_price(), 0.001);
    }

    @Test
    public void aRefundWithoutAReasonIsRefused() throws Exception {
        OrderRefundActivity activity = open(6902, 0);
        activity.sendText.performClick();
        assertEquals("请简述退款原因", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShippedOrderRefundsTheChosenProducts() throws Exception {
        // express_status 1 makes the order shipped, and the product row then leads to the product
        // chooser.
        OrderRefundActivity activity = open(6903, 1);
        activity.findViewById(R.id.rl_product).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderRefundProductActivity.class.getName(), choose.getComponent().getClassName());
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("refund_price", 10.0)
                .putExtra("refund_product_opids", "11").putExtra("refund_product_counts", "1"));
        assertEquals("(已选择)", activity.productText.getText().toString());
        // The chooser's refund_price of 10.0 replaces the 20.0 that came from orderRefund/info.
        assertEquals(10.0, activity.refundPrice, 0.001);
    }
}
