package app.adopt.duty;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivity;

/**
 * Posts an upload request for the given photo file to the activity, to be run later as a Runnable.
 */
public class DutyCreateMessageTask implements Runnable {
    public final AdoptDutyCreateActivity activity;
    public final String filePath;

    public DutyCreateMessageTask(AdoptDutyCreateActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        // The file path is passed through unchanged.
        AdoptDutyCreateActivity.invokeUploadImage(activity, filePath);
    }
}
