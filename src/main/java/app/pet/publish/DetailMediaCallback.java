/*
 * Carries the local file path and target key of one detail image through the upload-token request,
 * then moves to the UI thread. A token body starts DetailUploadTask, which uploads path under key,
 * and a failure runs DetailFailTask.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

public class DetailMediaCallback implements ResultCallback<String> {
    public final PetPubDetailActivity activity;
    public final String path;
    public final String key;

    public DetailMediaCallback(PetPubDetailActivity activity, String path, String key) {
        this.activity = activity;
        this.path = path;
        this.key = key;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        this.activity.runOnUiThread(new DetailFailTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        this.activity.runOnUiThread(new DetailUploadTask(this, result));
    }
}
