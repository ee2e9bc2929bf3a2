/*
 * One instance serves each picked image path. The result of the upload-token request is posted to
 * the UI thread: a token starts the upload in MatingEditUploadTask, and a failure goes to
 * MatingEditToastTask.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingEditActivity;

import app.api.ResultCallback;

public class MatingEditUploadCallback implements ResultCallback<String> {

    public final MatingEditActivity activity;
    /**
     * The local file path is kept so that the upload task and the failure task both know which
     * image this result belongs to.
     */
    public final String path;

    public MatingEditUploadCallback(MatingEditActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onSuccess(String token) {
        activity.runOnUiThread(new MatingEditUploadTask(this, token));
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new MatingEditToastTask(this, errorMessage));
    }
}
