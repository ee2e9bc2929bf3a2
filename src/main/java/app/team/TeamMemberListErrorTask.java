/*
 * Runs on the UI thread after a failed member-list load: it shows the failure message as a toast
 * and stops the pull-to-refresh animation on the activity's scroll wrapper.
 */
package app.team;

import app.util.UiUtil;

public class TeamMemberListErrorTask implements Runnable {
    public final TeamMemberListCallback callback;
    public final String message;

    public TeamMemberListErrorTask(TeamMemberListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.callback.activity.context, this.message);
        this.callback.activity.scrollWrap.onRefreshComplete();
    }
}
