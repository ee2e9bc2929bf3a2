/*
 * Receives the result of an avatar upload to the storage service and updates the pet edit screen,
 * which it reaches through the upload task and its edit callback. Success records the owner's key
 * as the avatar URL, bumps the global avatar version and schedules an avatar load. Failure shows a
 * toast. The upload dialog is closed in both cases.
 */
package app.my.callbacks;

import android.os.Handler;

import com.dravodor.mobile.activity.my.UserPetEditActivity;

import org.json.JSONObject;

import app.config.AppConfig;
import app.util.UiUtil;

public class AvatarUploadCallback implements com.qiniu.android.storage.UpCompletionHandler {
    public final AvatarUploadTask uploadTask;

    public AvatarUploadCallback(AvatarUploadTask avatarUploadTask) {
        this.uploadTask = avatarUploadTask;
    }

    @Override
    public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
        UserPetEditCallback owner = uploadTask.owner;
        UserPetEditActivity activity = owner.activity;
        // Only a successful upload (result OK, response non-null) stores the URL.
        if (response != null && info.isOK()) {
            activity.avatarUrl = owner.key;
            // The version is the current time in whole seconds, so 1,700,000,000,123 ms gives
            // 1,700,000,000.
            AppConfig.avatarVersion = (int) (System.currentTimeMillis() / 1000);
            new Handler().postDelayed(new AvatarLoadTask(this), 100);
        } else {
            UiUtil.showToast(activity.context, "头像上传失败，请重试");
        }
        this.uploadTask.owner.activity.uploadDialog.dismiss();
    }
}
