/*
 * Routes the report request's outcome to NgoDetailActivity. A reply is parsed by NgoReportResponse
 * and a failure message is shown by NgoReportErrorNotice, and both go through runOnUiThread.
 */
package ngo.callbacks;

import com.dravodor.mobile.activity.service.ngo.NgoDetailActivity;

import app.api.ResultCallback;

/**
 * Hands the reply, or the failure message, to the UI thread.
 */
public class NgoReportCallback implements ResultCallback<String> {

    public final NgoDetailActivity activity;

    public NgoReportCallback(NgoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        this.activity.runOnUiThread(new NgoReportResponse(this, result));
    }

    @Override
    public void onFailure(String code, String message) {
        this.activity.runOnUiThread(new NgoReportErrorNotice(this, message));
    }

}
