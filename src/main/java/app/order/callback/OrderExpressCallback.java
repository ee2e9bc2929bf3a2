package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.api.ResultCallback;

/**
 * Routes order/expressInfo request results to UI-thread tasks.
 */
public class OrderExpressCallback implements ResultCallback<String> {
    public final OrderDetailActivity activity;

    public OrderExpressCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error, String message) {
        // On failure, the finishing task closes the loading and shows the message.
        activity.runOnUiThread(new OrderExpressFinishTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new OrderExpressSuccessTask(this, result));
    }
}
