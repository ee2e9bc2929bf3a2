/*
 * Forwards the result of an order period request to the UI thread of OrderDetailActivity. A
 * success goes to OrderPeriodSuccessTask and a failure goes to OrderPeriodFinishTask; both hide
 * the loading indicator.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.api.ResultCallback;

public class OrderPeriodCallback implements ResultCallback<String> {

    public final OrderDetailActivity activity;

    public OrderPeriodCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new OrderPeriodFinishTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new OrderPeriodSuccessTask(this, json));
    }
}
