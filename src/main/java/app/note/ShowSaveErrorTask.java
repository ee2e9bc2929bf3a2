package app.note;

import com.dravodor.mobile.activity.note.AccountBookCreateActivity;

/**
 * Passes the message on to fetchPetInfoOf on the UI thread.
 */
public class ShowSaveErrorTask implements Runnable {

    public final AccountBookCreateActivity activity;
    public final String message;

    public ShowSaveErrorTask(AccountBookCreateActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        AccountBookCreateActivity.fetchPetInfoOf(activity, message);
    }
}
