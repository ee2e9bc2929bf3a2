package app.my.callbacks;

import app.util.UiUtil;

/**
 * Shows a pet post load error on the UI thread and stops the refresh indicator.
 */
public class PetPostsErrorTask implements Runnable {
    public final PetPostsCallback owner;
    public final String message;

    public PetPostsErrorTask(PetPostsCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshView.onRefreshComplete();
    }
}
