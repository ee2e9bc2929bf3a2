/*
 * After a failed district load, shows the reason as a toast, ends the pull-to-refresh animation
 * and hides the loading indicator on the UI thread.
 */
package app.my.callbacks;

import app.util.UiUtil;

public class DistrictListErrorTask implements Runnable {

    public final DistrictListCallback owner;
    public final String body;

    public DistrictListErrorTask(DistrictListCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, body);
        owner.activity.listView.onRefreshComplete();
        owner.activity.hideLoading();
    }
}
