/*
 * Shows the error message of a failed post submission as a toast; PostPubRequestCallback posts it
 * to the UI thread, and the screen stays open.
 */
package app.team;

import app.util.UiUtil;

public class PostPubErrorRunnable implements Runnable {

    public final PostPubRequestCallback parent;
    public final String message;

    public PostPubErrorRunnable(PostPubRequestCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
    }
}
