package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileActivity;

import app.api.ResultCallback;

/**
 * Receives the result of a report request from the profile and hands it to the UI thread;
 * a failure's message is shown there too.
 */
public class ProfileReportCallback implements ResultCallback<String> {
    public final ProfileActivity activity;

    public ProfileReportCallback(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onSuccess(String str) {
        // The callback may run off the main thread, so the result is posted to the activity's UI
        // thread.
        this.activity.runOnUiThread(new ReportResultTask(this, str));
    }

    @Override
    public void onFailure(String str, String str2) {
        this.activity.runOnUiThread(new ProfileReportErrorTask(this, str2));
    }
}
