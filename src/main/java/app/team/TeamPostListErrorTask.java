/*
 * Runs on the UI thread after a failed post-list load: it shows the failure message as a toast and
 * stops the refresh animation of the team main scroll wrapper.
 */
package app.team;

import app.util.UiUtil;

public class TeamPostListErrorTask implements Runnable {
    public final TeamPostListCallback callback;
    public final String message;

    public TeamPostListErrorTask(TeamPostListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.callback.activity.context, this.message);
        this.callback.activity.scrollWrap.onRefreshComplete();
    }
}
