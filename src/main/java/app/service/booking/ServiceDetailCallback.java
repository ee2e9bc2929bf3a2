/*
 * Receives the reply to the service detail request and moves it onto the UI thread. A failure goes
 * to DetailErrorTask and the success text goes to ServiceDetailParseTask.
 */
package app.service.booking;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.ServiceDetailActivity;

/**
 * 服务详情 Callback
 */
public class ServiceDetailCallback implements ResultCallback<String> {

    public final ServiceDetailActivity activity;

    public ServiceDetailCallback(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorDescription) {
        activity.runOnUiThread(new DetailErrorTask(this, errorDescription));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new ServiceDetailParseTask(this, json));
    }
}
