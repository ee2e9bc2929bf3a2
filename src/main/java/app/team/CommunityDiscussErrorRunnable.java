/*
 * Runs on the UI thread after a failed post-list request: it shows the error and calls
 * onRefreshComplete so the pull-to-refresh indicator stops even though nothing loaded.
 */
package app.team;

import app.util.UiUtil;

public class CommunityDiscussErrorRunnable implements Runnable {

    public final CommunityDiscussRequestCallback parent;
    public final String message;

    public CommunityDiscussErrorRunnable(CommunityDiscussRequestCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
        parent.activity.scrollWrap.onRefreshComplete();
    }
}
