/*
 * Receives the pet-parent detail request result and moves handling onto the UI thread: raw JSON
 * goes to PetInfoLoadTask, the failure message to PetInfoErrorTask.
 */
package app.breeder.petparent.handlers;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.breeder.petparent.PetParentEditActivity;

/**
 * 获取页面数据结果接口
 */
public class PetInfoCallback implements ResultCallback<String> {

    public final PetParentEditActivity activity;

    public PetInfoCallback(PetParentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new PetInfoLoadTask(this, data));
    }

    @Override
    public void onFailure(String errorCode, final String errorInfo) {
        // errorCode is dropped; only errorInfo reaches the user.
        activity.runOnUiThread(new PetInfoErrorTask(this, errorInfo));
    }
}
