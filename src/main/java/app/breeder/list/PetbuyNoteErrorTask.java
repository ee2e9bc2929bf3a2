package app.breeder.list;

import app.util.UiUtil;

/**
 * UI-thread task for a failed request: shows the message and stops the refresh indicator.
 */
public class PetbuyNoteErrorTask implements Runnable {

    public final PetbuyNoteCallback callback;
    public final String message;

    public PetbuyNoteErrorTask(PetbuyNoteCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.context, message);
        callback.fragment.scrollView.onRefreshComplete();
    }
}
