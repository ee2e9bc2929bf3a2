/*
 * Passes the earnings request's result to the activity's UI thread. A failure goes to
 * OrgEarnErrorTask with its message, and a success goes to OrgEarnResponseTask with the raw body.
 */
package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateOrgEarnActivity;

import app.api.ResultCallback;

public class OrgEarnCallback implements ResultCallback<String> {

    public final DonateOrgEarnActivity activity;

    public OrgEarnCallback(DonateOrgEarnActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new OrgEarnErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new OrgEarnResponseTask(this, result));
    }
}
