/*
 * Moves the result of the weixin-guide request onto WeixinGuideActivity's UI thread. A failure
 * runs WeixinGuideFailTask with the message, and the raw response runs WeixinGuideSuccessTask.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.WeixinGuideActivity;

import app.api.ResultCallback;

public class WeixinGuideCallback implements ResultCallback<String> {
    public final WeixinGuideActivity activity;

    public WeixinGuideCallback(WeixinGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new WeixinGuideFailTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new WeixinGuideSuccessTask(this, data));
    }
}
