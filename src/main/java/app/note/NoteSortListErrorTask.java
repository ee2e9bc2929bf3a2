package app.note;

import app.util.UiUtil;

/**
 * Shows a failed note list load on the UI thread and ends the pull refresh.
 */
public class NoteSortListErrorTask implements Runnable {

    public final NoteSortListCallback owner;
    public final String message;

    public NoteSortListErrorTask(NoteSortListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.listView.onRefreshComplete();
    }
}
