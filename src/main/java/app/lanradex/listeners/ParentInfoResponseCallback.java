/*
 * Carries the parent-info request result onto the parent screen's UI thread.
 * ParentInfoLoadErrorTask gets the error message and ParentInfoLoadSuccessTask gets the raw
 * response. The failure code is ignored.
 */
package app.lanradex.listeners;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.LanradexParentActivity;

public class ParentInfoResponseCallback implements ResultCallback<String> {
    public final LanradexParentActivity activity;

    public ParentInfoResponseCallback(LanradexParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String errorMsg) {
        activity.runOnUiThread(new ParentInfoLoadErrorTask(this, errorMsg));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new ParentInfoLoadSuccessTask(this, response));
    }
}
