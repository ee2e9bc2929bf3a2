/*
 * Generic result listener that forwards the picked reason, cast to String, to
 * ProfileActivity.accessSendReport along with the screen.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileActivity;

import app.callback.ResultCallback;

/**
 * Passes the chosen report reason to the profile screen.
 */
public class ProfileReportReasonListener implements ResultCallback {
    public final ProfileActivity activity;

    public ProfileReportReasonListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    /**
     * A non-String object throws ClassCastException, while a null passes the cast.
     */
    @Override
    public void onResult(Object obj) {
        // The result must be a String.
        ProfileActivity.accessSendReport(this.activity, (String) obj);
    }
}
