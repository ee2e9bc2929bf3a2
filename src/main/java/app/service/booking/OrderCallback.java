/*
 * Receives the reply to the order-creation request and moves it onto the UI thread. A failure goes
 * to OrderErrorTask and the success text goes to OrderParseTask.
 */
package app.service.booking;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.ServiceCheckoutActivity;

/**
 * 新增订单记录
 */
public class OrderCallback implements ResultCallback<String> {

    public final ServiceCheckoutActivity activity;

    public OrderCallback(ServiceCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorDescription) {
        activity.runOnUiThread(new OrderErrorTask(this, errorDescription));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new OrderParseTask(this, json));
    }
}
