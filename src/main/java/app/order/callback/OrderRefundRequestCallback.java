/*
 * Receives the refund detail request result. Failure posts OrderRefundErrorTask, which closes the
 * screen, and success posts OrderRefundDetailTask; both run on the UI thread.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderRefundActivity;

import app.api.ResultCallback;

public class OrderRefundRequestCallback implements ResultCallback<String> {
    public final OrderRefundActivity activity;

    public OrderRefundRequestCallback(OrderRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error, String message) {
        activity.runOnUiThread(new OrderRefundErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new OrderRefundDetailTask(this, result));
    }
}
