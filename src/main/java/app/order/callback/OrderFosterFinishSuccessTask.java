/*
 * UI-thread task that parses the foster-finish reply. With return_code 1000 it toasts success and
 * reads order_status from the nested data string, and a status of 2 rearranges the order buttons
 * and opens the comment screen. Any other code toasts return_info.
 */
package app.order.callback;

import android.view.View;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * Handles a status change reply; status 2 swaps the buttons to delete and score and opens the
 * comment screen.
 */
public class OrderFosterFinishSuccessTask implements Runnable {

    public final OrderFosterFinishCallback owner;
    public final String json;

    public OrderFosterFinishSuccessTask(OrderFosterFinishCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject obj;
        // A missing order_status throws after the success toast, so the toast shows but the
        // buttons stay unchanged; every error ends in the empty catch.
        try {
            obj = new JSONObject(json);
            int rcode = obj.getInt("return_code");
            if (rcode == 1000) {
                // The data field is a JSON string that holds the order status object.
                JSONObject data = new JSONObject(obj.getString("data"));
                UiUtil.showToast(owner.activity.context, "订单操作成功");
                int status = data.getInt("order_status");
                // Any status other than 2 leaves the buttons as they were, after the toast.
                if (status == 2) {
                    owner.activity.btnDelete.setVisibility(View.VISIBLE);
                    owner.activity.btnFosterFinish.setVisibility(View.GONE);
                    owner.activity.btnScore.setVisibility(View.VISIBLE);
                    owner.activity.btnRefund.setVisibility(View.GONE);
                    // Called after the buttons change, so returning from the comment screen finds
                    // delete and score already shown.
                    OrderDetailActivity.startComment(owner.activity);
                }
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
