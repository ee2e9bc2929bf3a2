/*
 * Takes the result of a district list request and posts either a DistrictListErrorTask or a
 * DistrictListResponse to the picker activity's UI thread.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ChooseDistrictActivity;

import app.api.ResultCallback;

public class DistrictListCallback implements ResultCallback<String> {

    public final ChooseDistrictActivity activity;

    public DistrictListCallback(ChooseDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String url, String reason) {
        activity.runOnUiThread(new DistrictListErrorTask(this, reason));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new DistrictListResponse(this, body));
    }
}
