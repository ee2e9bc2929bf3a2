/*
 * Forwards the raw JSON or failure message of an order deletion request to the UI thread of
 * OrderDetailActivity, through DeleteOrderSuccessTask or DeleteOrderErrorTask. The error code is
 * not passed on.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.api.ResultCallback;

public class DeleteOrderCallback implements ResultCallback<String> {

    public final OrderDetailActivity activity;

    public DeleteOrderCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new DeleteOrderErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new DeleteOrderSuccessTask(this, json));
    }

}
