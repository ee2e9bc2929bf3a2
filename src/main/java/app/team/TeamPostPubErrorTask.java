package app.team;

import app.util.UiUtil;

/**
 * Only shows the message; no loading state is cleared here.
 */
public class TeamPostPubErrorTask implements Runnable {
    public final TeamPostPubCallback callback;
    public final String message;

    public TeamPostPubErrorTask(TeamPostPubCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.callback.activity.context, this.message);
    }
}
