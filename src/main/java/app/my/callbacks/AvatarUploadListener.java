/*
 * Handles the end of an avatar upload. On success it updates the global avatar version, schedules
 * an avatar reload one second later and shows a success toast; otherwise it shows a failure toast.
 * Both paths hide the loading indicator.
 */
package app.my.callbacks;

import android.os.Handler;

import com.dravodor.mobile.R;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import app.config.AppConfig;
import app.util.UiUtil;

public class AvatarUploadListener implements UpCompletionHandler {

    public final UploadAvatarTask owner;

    public AvatarUploadListener(UploadAvatarTask owner) {
        this.owner = owner;
    }

    @Override
    public void complete(String key, ResponseInfo result, JSONObject jsonResponse) {
        if (jsonResponse != null && result.isOK()) {
            // Seconds since the epoch, truncated to int; for example, 5,500 ms gives 5. The value
            // is set before the reload is scheduled.
            AppConfig.avatarVersion = (int) (System.currentTimeMillis() / 1000);
            // new Handler() binds to the looper of the thread running complete, so
            // AvatarRefreshTask runs on that thread after 1000 ms.
            new Handler().postDelayed(new AvatarRefreshTask(this), 1000);
            UiUtil.showToastResource(owner.callback.activity.context, R.string.avatar_upload_success);
        } else {
            UiUtil.showToastResource(owner.callback.activity.context, R.string.avatar_upload_failure);
        }
        owner.callback.activity.hideLoading();
    }
}
