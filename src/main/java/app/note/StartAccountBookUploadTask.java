/*
 * Runnable that calls AccountBookCreateActivity.requestUploadTokenOf for a single photo path.
 */
package app.note;

import com.dravodor.mobile.activity.note.AccountBookCreateActivity;

/**
 * Runs on its own thread and asks for an upload token for one photo, through requestUploadTokenOf.
 */
public class StartAccountBookUploadTask implements Runnable {

    public final AccountBookCreateActivity activity;
    /**
     * Local path of the photo, passed through unchanged, with one task serving one photo.
     */
    public final String path;

    public StartAccountBookUploadTask(AccountBookCreateActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        AccountBookCreateActivity.requestUploadTokenOf(activity, path);
    }
}
