/*
 * Receives the Qiniu upload completion for a registration avatar. On success it marks the avatar
 * as set, bumps the shared avatar version and schedules a delayed reload through AvatarLoadTask.
 * In every case it shows a success or failure toast and dismisses the progress dialog, so the
 * dialog closes whatever the outcome.
 */
package app.auth.callback;

import android.os.Handler;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.auth.RegInfoActivity;

import app.config.AppConfig;
import app.util.UiUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class AvatarUploadCallback implements UpCompletionHandler {
    public final RegInfoAvatarUploadTask parent;

    public AvatarUploadCallback(RegInfoAvatarUploadTask parent) {
        this.parent = parent;
    }

    /**
     * Only a successful result with a non-null params counts as success and sets avatarSet to 1.
     */
    @Override
    public void complete(String path, ResponseInfo result, JSONObject params) {
        final RegInfoActivity activity = this.parent.owner.activity;
        if (params != null && result.isOK()) {
            activity.avatarSet = 1;
            // The version is the current time in whole seconds, truncated by integer division; for
            // example 12345678 ms becomes 12345.
            AppConfig.avatarVersion = (int) (System.currentTimeMillis() / 1000);

            Handler handler = new Handler();
            // A Handler built with no arguments uses the calling thread's looper; the reload runs
            // one second after this callback.
            handler.postDelayed(new AvatarLoadTask(this), 1000);

            UiUtil.showToastResource(activity.context, R.string.avatar_upload_success);
        } else {
            UiUtil.showToastResource(activity.context, R.string.avatar_upload_failure);
        }
        activity.progressDialog.dismiss();
    }
}
