package app.my.callbacks;

import app.util.UiUtil;

/**
 * Shows why the blacklist-remove request failed; blackState is left unchanged.
 */
public class BlacklistRemoveErrorTask implements Runnable {
    public final BlacklistRemoveCallback owner;
    public final String message;

    public BlacklistRemoveErrorTask(BlacklistRemoveCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
    }
}
