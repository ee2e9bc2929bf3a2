/*
 * Relays the identity submission result to FosterApIdentityActivity's UI thread. Failures go to
 * IdentityErrorTask with the message, and successes go to IdentitySubmitTask with the raw
 * response; ecode is ignored.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterApIdentityActivity;

public class IdentityCallback implements ResultCallback<String> {
    public final FosterApIdentityActivity activity;

    public IdentityCallback(FosterApIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new IdentityErrorTask(this, emsg));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new IdentitySubmitTask(this, data));
    }
}
