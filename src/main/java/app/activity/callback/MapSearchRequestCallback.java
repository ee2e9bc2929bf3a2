package app.activity.callback;

import com.dravodor.mobile.activity.common.MapChooseActivity;

import app.api.ResultCallback;

/**
 * Keeps cityName and keyword so the UI-thread task can use them after the request returns.
 */
public class MapSearchRequestCallback implements ResultCallback<String> {
    public final MapChooseActivity activity;
    public final String cityName;
    public final String keyword;

    public MapSearchRequestCallback(MapChooseActivity activity, String cityName, String keyword) {
        this.activity = activity;
        this.cityName = cityName;
        this.keyword = keyword;
    }

    /**
     * Both results are posted to the UI thread, since they may arrive on a worker thread.
     */
    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new MapSearchFailTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new MapSearchTask(this, data));
    }
}
