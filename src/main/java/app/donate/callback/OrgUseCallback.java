/*
 * Passes the usage request's result to the activity's UI thread. A failure goes to OrgUseErrorTask
 * with its message, and a success goes to OrgUseResponseTask with the raw body.
 */
package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateOrgUseActivity;

import app.api.ResultCallback;

public class OrgUseCallback implements ResultCallback<String> {

    public final DonateOrgUseActivity activity;

    public OrgUseCallback(DonateOrgUseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new OrgUseErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new OrgUseResponseTask(this, result));
    }
}
