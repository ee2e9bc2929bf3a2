/*
 * Forwards the result of loading the breeder's basic information to the activity's UI thread.
 * There, BasicInfoFailureRunnable shows the error, or BasicInfoResponseRunnable parses the data
 * and binds it to the screen.
 */
package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederBasicActivity;

import app.api.ResultCallback;

/**
 * 获取基本信息 异步事件
 */
public class BasicInfoCallback implements ResultCallback<String> {
    public final BreederBasicActivity activity;

    public BasicInfoCallback(BreederBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String number, final String msg) {
        activity.runOnUiThread(new BasicInfoFailureRunnable(this, msg));
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new BasicInfoResponseRunnable(this, json));
    }
}
