package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.api.ResultCallback;

/**
 * Keeps the order id for the success task and posts results to the UI thread.
 */
public class OrderActionCallback implements ResultCallback<String> {

    public final OrderDetailActivity activity;
    public final int orderId;

    public OrderActionCallback(OrderDetailActivity activity, int orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new OrderActionErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new OrderActionSuccessTask(this, json));
    }

}
