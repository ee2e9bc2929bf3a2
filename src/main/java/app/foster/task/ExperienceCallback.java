/*
 * Relays the experience submission result to FosterApExperienceActivity's UI thread. Failures go
 * to ExperienceErrorTask with the message, and successes go to ExperienceApplyTask with the raw
 * response; ecode is ignored.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterApExperienceActivity;

public class ExperienceCallback implements ResultCallback<String> {
    public final FosterApExperienceActivity activity;

    public ExperienceCallback(FosterApExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new ExperienceErrorTask(this, emsg));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new ExperienceApplyTask(this, data));
    }
}
