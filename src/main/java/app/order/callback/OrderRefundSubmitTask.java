/*
 * Applies the refund submit response. When return_code is 1000 it parses order_refund into the
 * order held in AppState, sets RESULT_OK and finishes. Other codes show return_info. Loading is
 * hidden on every path.
 */
package app.order.callback;

import android.app.Activity;

import com.dravodor.mobile.bean.OrderRefund;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class OrderRefundSubmitTask implements Runnable {
    public final OrderRefundSubmitCallback holder;
    public final String response;

    public OrderRefundSubmitTask(OrderRefundSubmitCallback holder, String response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject results = new JSONObject(response);
            if (results.getInt("return_code") == 1000) {
                // The "data" field holds JSON text and is parsed again before order_refund is
                // read.
                JSONObject data = new JSONObject(results.getString("data"));
                OrderRefund orderRefund = JsonUtil.parseObject(data.getString("order_refund"), new OrderRefund());
                // Writes into the shared AppState.order, so the calling screen sees the new refund
                // once it gets RESULT_OK.
                AppState.order.setOrder_refund(orderRefund);
                // The result is set before finish so the caller receives RESULT_OK.
                holder.activity.setResult(Activity.RESULT_OK);
                holder.activity.finish();
            } else {
                UiUtil.showToast(holder.activity.context, results.getString("return_info"));
            }
        } catch (Exception e) {
        }

        // Runs after the try on every path; parse errors are swallowed and only end the loading
        // state.
        holder.activity.hideLoading();
    }
}
