package ngo.callbacks;

import com.dravodor.mobile.activity.service.ngo.NgoDetailActivity;

import app.api.ResultCallback;

/**
 * Only a successful reply is handled; onFailure shows nothing to the user.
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
        return;
    }

}
