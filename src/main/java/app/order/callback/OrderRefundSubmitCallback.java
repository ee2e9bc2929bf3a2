/*
 * Receives the refund submit result. Failure posts OrderRefundSubmitErrorTask and success posts
 * OrderRefundSubmitTask; both run on the UI thread.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderRefundActivity;

import app.api.ResultCallback;

public class OrderRefundSubmitCallback implements ResultCallback<String> {
    public final OrderRefundActivity activity;

    public OrderRefundSubmitCallback(OrderRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error, String message) {
        activity.runOnUiThread(new OrderRefundSubmitErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new OrderRefundSubmitTask(this, result));
    }
}
