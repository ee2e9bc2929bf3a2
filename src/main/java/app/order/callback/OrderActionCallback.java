/*
 * Forwards the result of an order action request to the UI thread of OrderDetailActivity, through
 * OrderActionSuccessTask or OrderActionErrorTask. It also carries the schedule id that the success
 * task uses to update a schedule's status.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.api.ResultCallback;

public class OrderActionCallback implements ResultCallback<String> {

    public final OrderDetailActivity activity;
    public final int scheduleId;

    public OrderActionCallback(OrderDetailActivity activity, int scheduleId) {
        this.activity = activity;
        this.scheduleId = scheduleId;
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
