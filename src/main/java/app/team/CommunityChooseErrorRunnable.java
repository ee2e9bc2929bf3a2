/*
 * Shows the error message of a failed community request as a toast; CommunityChooseRequestCallback
 * posts it to the UI thread, and the context comes from that callback's activity.
 */
package app.team;

import app.util.UiUtil;

public class CommunityChooseErrorRunnable implements Runnable {

    public final CommunityChooseRequestCallback parent;
    public final String message;

    public CommunityChooseErrorRunnable(CommunityChooseRequestCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
    }
}
