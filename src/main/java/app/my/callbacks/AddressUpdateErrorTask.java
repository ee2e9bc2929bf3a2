/*
 * UI-thread task that toasts the failure reason from AddressUpdateCallback on the address screen.
 */
package app.my.callbacks;

import app.util.UiUtil;

/**
 * Failure path for the address update request; shows the reason only.
 */
public class AddressUpdateErrorTask implements Runnable {

    public final AddressUpdateCallback owner;
    /**
     * Despite its name, this holds the failure reason, not a response body.
     */
    public final String body;

    public AddressUpdateErrorTask(AddressUpdateCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, body);
    }
}
