/*
 * Reports a failed detail load through the activity of the MatingDetailLoadCallback that created
 * this task.
 */
package app.mating;

import app.util.UiUtil;

/**
 * Shows the detail load error and stops the refresh indicator.
 */
public class MatingDetailErrorTask implements Runnable {

    public final MatingDetailLoadCallback parent;
    public final String message;

    public MatingDetailErrorTask(MatingDetailLoadCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
        // A failed load still has to close the refresh that was started on the scroll view.
        parent.activity.scrollView.onRefreshComplete();
    }
}
