/*
 * Receives the profile request result and moves handling onto the UI thread: raw JSON to
 * ProfileLoadTask, failure message to ProfileErrorTask.
 */
package app.breeder.petparent.handlers;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.breeder.petparent.PetParentProfileActivity;

/**
 * 获取个人信息结果接口
 */
public class ProfileLoadCallback implements ResultCallback<String> {

    public final PetParentProfileActivity activity;

    public ProfileLoadCallback(PetParentProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new ProfileLoadTask(this, data));
    }

    @Override
    public void onFailure(String errorCode, final String errorInfo) {
        // errorCode is dropped; only errorInfo is shown.
        activity.runOnUiThread(new ProfileErrorTask(this, errorInfo));
    }
}
