/*
 * Shows the failed identity request's message and hides the loading indicator so the screen is
 * usable again; TeamIdentifyRequestCallback posts it to the UI thread.
 */
package app.team;

import app.util.UiUtil;

public class TeamIdentifyErrorRunnable implements Runnable {

    public final TeamIdentifyRequestCallback parent;
    public final String message;

    public TeamIdentifyErrorRunnable(TeamIdentifyRequestCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
        parent.activity.hideLoading();
    }
}
