package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;

import app.api.ResultCallback;

/**
 * Success is parsed on the UI thread; failures are ignored with no feedback.
 */
public class MatingDetailReportCallback implements ResultCallback<String> {

    public final MatingDetailActivity activity;

    public MatingDetailReportCallback(MatingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new MatingDetailReportTask(this, response));
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
    }
}
