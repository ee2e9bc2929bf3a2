package app.my.callbacks;

import app.util.UiUtil;

/**
 * Failure path for the address detail request; shows the reason only.
 */
public class AddressDetailErrorTask implements Runnable {

    public final AddressDetailCallback owner;
    public final String body;

    public AddressDetailErrorTask(AddressDetailCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, body);
    }
}
