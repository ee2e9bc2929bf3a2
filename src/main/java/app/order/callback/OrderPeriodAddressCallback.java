/*
 * Receives the result of the period address request on the order detail screen. Both outcomes run
 * on the UI thread: failure posts OrderPeriodAddressFinishTask and success posts
 * OrderPeriodAddressResponseTask.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.api.ResultCallback;

public class OrderPeriodAddressCallback implements ResultCallback<String> {
    public final OrderDetailActivity activity;

    public OrderPeriodAddressCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error, String message) {
        // Failure stops loading and shows the message.
        activity.runOnUiThread(new OrderPeriodAddressFinishTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        // The raw response string is passed unparsed; the response task does all parsing.
        activity.runOnUiThread(new OrderPeriodAddressResponseTask(this, result));
    }
}
