/*
 * Receives the reply to the service category detail request. runOnUiThread moves both outcomes to
 * the UI thread: failures go to CatInfoErrorTask and the success text goes to CatInfoParseTask.
 */
package app.service.booking;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.ServiceCatInfoActivity;

/**
 * 服务分类详情
 */
public class CatInfoCallback implements ResultCallback<String> {

    public final ServiceCatInfoActivity activity;

    public CatInfoCallback(ServiceCatInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorDescription) {
        activity.runOnUiThread(new CatInfoErrorTask(this, errorDescription));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new CatInfoParseTask(this, json));
    }
}
