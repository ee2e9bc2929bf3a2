/*
 * Runs on the UI thread after the pet-detail request fails: it shows the message and ends the
 * pull-to-refresh, with no loading indicator to hide.
 */
package app.pet.actions;

import app.util.UiUtil;

public class DetailErrorTask implements Runnable {

    public final DetailRequestCallback owner;
    public final String message;

    public DetailErrorTask(DetailRequestCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
