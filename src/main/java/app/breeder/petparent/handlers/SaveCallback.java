/*
 * Receives the save request result and moves handling onto the UI thread: raw JSON to
 * SaveResultTask, failure message to SaveErrorTask.
 */
package app.breeder.petparent.handlers;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.breeder.petparent.PetParentEditActivity;

/**
 * 保存信息结果接口
 */
public class SaveCallback implements ResultCallback<String> {

    public final PetParentEditActivity activity;

    public SaveCallback(PetParentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new SaveResultTask(this, data));
    }

    @Override
    public void onFailure(String errorCode, final String errorInfo) {
        // errorCode is dropped; only errorInfo is shown.
        activity.runOnUiThread(new SaveErrorTask(this, errorInfo));
    }
}
