/*
 * Receives the result of the city-list request and moves it onto CityChooseActivity's UI thread. A
 * failure runs CityChooseFailTask with the message, and successful data runs CityListRunnable.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.CityChooseActivity;

import app.api.ResultCallback;

public class CityChooseCallback implements ResultCallback<String> {
    public final CityChooseActivity activity;

    public CityChooseCallback(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new CityChooseFailTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new CityListRunnable(this, data));
    }
}
