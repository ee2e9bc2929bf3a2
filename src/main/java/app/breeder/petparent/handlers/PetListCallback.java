/*
 * Receives the pet-list request result and moves handling onto the UI thread: raw JSON to
 * PetListLoadTask, failure message to PetListErrorTask.
 */
package app.breeder.petparent.handlers;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.breeder.petparent.PetParentSelectActivity;

/**
 * 宠物列表结果接口
 */
public class PetListCallback implements ResultCallback<String> {

    public final PetParentSelectActivity activity;

    public PetListCallback(PetParentSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new PetListLoadTask(this, data));
    }

    @Override
    public void onFailure(String errorCode, final String errorInfo) {
        // errorCode is dropped; only errorInfo is shown.
        activity.runOnUiThread(new PetListErrorTask(this, errorInfo));
    }
}
