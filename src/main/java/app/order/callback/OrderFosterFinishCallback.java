/*
 * Reply handler for the foster-finish request. Failures post OrderFosterFinishErrorTask with the
 * message and successes post OrderFosterFinishSuccessTask with the raw JSON, both on the order
 * screen's UI thread.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.api.ResultCallback;

/**
 * Posts status change results to the UI thread as success or error tasks.
 */
public class OrderFosterFinishCallback implements ResultCallback<String> {

    public final OrderDetailActivity activity;

    public OrderFosterFinishCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        // The error code is not passed on.
        activity.runOnUiThread(new OrderFosterFinishErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new OrderFosterFinishSuccessTask(this, json));
    }

}
