/*
 * Runs on the UI thread after a failed address delete. It shows the failure reason as a toast and
 * hides the loading indicator.
 */
package app.my.callbacks;

import app.util.UiUtil;

public class AddressDeleteErrorTask implements Runnable {

    public final AddressDeleteCallback owner;
    public final String body;

    public AddressDeleteErrorTask(AddressDeleteCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, body);
        owner.activity.hideLoading();
    }
}
