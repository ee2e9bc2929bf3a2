/*
 * Passes the profile request's result to the activity's UI thread. A failure goes to
 * OrgProfileErrorTask with its message, and a success goes to OrgProfileResponseTask with the raw
 * body.
 */
package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateOrgProfileActivity;

import app.api.ResultCallback;

public class OrgProfileCallback implements ResultCallback<String> {

    public final DonateOrgProfileActivity activity;

    public OrgProfileCallback(DonateOrgProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new OrgProfileErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new OrgProfileResponseTask(this, result));
    }
}
