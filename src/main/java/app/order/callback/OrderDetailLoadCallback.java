/*
 * Reply handler for the order detail request that only moves work to the UI thread, passing the
 * message to OrderDetailErrorTask or the raw JSON to OrderDetailSuccessTask.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.api.ResultCallback;

/**
 * Posts order detail results to the UI thread as success or error tasks.
 */
public class OrderDetailLoadCallback implements ResultCallback<String> {

    public final OrderDetailActivity activity;

    public OrderDetailLoadCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        // The error code is dropped, and only the message is carried on.
        activity.runOnUiThread(new OrderDetailErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new OrderDetailSuccessTask(this, json));
    }

}
