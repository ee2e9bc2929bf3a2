package app.adopt.duty;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivity;

/**
 * Posts an upload request for the given message to the activity, to be run later as a Runnable.
 */
public class DutyCreateMessageTask implements Runnable {
    public final AdoptDutyCreateActivity activity;
    public final String message;

    public DutyCreateMessageTask(AdoptDutyCreateActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // The message is passed through unchanged.
        AdoptDutyCreateActivity.invokeUploadImage(activity, message);
    }
}
