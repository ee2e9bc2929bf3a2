/*
 * After a failed list load, shows the reason as a toast, ends the pull-to-refresh animation and
 * hides the loading indicator, all on the UI thread.
 */
package app.my.callbacks;

import app.util.UiUtil;

public class AddressListErrorTask implements Runnable {

    public final AddressListCallback owner;
    public final String body;

    public AddressListErrorTask(AddressListCallback owner, String body) {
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
