package app.auth.callback;

import com.dravodor.mobile.activity.auth.RegInfoActivity;

import app.api.ResultCallback;

/**
 * 请求成功后在主线程发起头像上传
 */
public class RegInfoAvatarTokenCallback implements ResultCallback<String> {
    public final RegInfoActivity activity;

    public final String key;

    public RegInfoAvatarTokenCallback(RegInfoActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    /**
     * Both results are handed to the UI thread, because the request replies off the main thread.
     */
    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new ShowToastTask(this, message));
    }

    @Override
    public void onSuccess(String token) {
        // The upload token is passed on to the upload task.
        activity.runOnUiThread(new RegInfoAvatarUploadTask(this, token));
    }
}
