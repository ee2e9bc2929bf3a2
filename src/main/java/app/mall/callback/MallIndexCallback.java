/*
 * Posts the outcome of the mall home request to the activity's UI thread. A success carries the
 * raw JSON into a parse task. A failure passes neither code nor message, so no message is shown
 * and only the refresh state ends.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.MallIndexActivity;

import app.api.ResultCallback;

/**
 * API callback for mall index data.
 */
public class MallIndexCallback implements ResultCallback<String> {

    public final MallIndexActivity activity;

    public MallIndexCallback(MallIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new MallIndexErrorTask(this));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new MallIndexParseTask(this, json));
    }
}
