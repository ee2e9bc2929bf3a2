/*
 * Handles the token request for one local photo. On success, DutyImageUploadTask uses the token to
 * upload the file at path on the UI thread. On failure, DutyUploadErrorTask closes the progress
 * dialog and shows the message.
 */
package app.adopt.duty;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivity;

import app.api.ResultCallback;

public class DutyUploadResultCallback implements ResultCallback<String> {
    public final AdoptDutyCreateActivity activity;
    public final String path;

    public DutyUploadResultCallback(AdoptDutyCreateActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onFailure(String errCode, String message) {
        activity.runOnUiThread(new DutyUploadErrorTask(this, message));
    }

    @Override
    public void onSuccess(String token) {
        activity.runOnUiThread(new DutyImageUploadTask(this, token));
    }
}
