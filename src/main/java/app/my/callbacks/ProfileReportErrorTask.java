/*
 * Toasts the failure message of a report request from the profile, using the ProfileActivity held
 * by the ProfileReportCallback that created this task.
 */
package app.my.callbacks;

import app.util.UiUtil;

/**
 * Shows why the report request from the profile failed.
 */
public class ProfileReportErrorTask implements Runnable {
    public final ProfileReportCallback owner;
    public final String message;

    public ProfileReportErrorTask(ProfileReportCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
    }
}
