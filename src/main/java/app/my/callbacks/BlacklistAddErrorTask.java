package app.my.callbacks;

import app.util.UiUtil;

/**
 * Shows why the blacklist-add request failed; blackState is left unchanged.
 */
public class BlacklistAddErrorTask implements Runnable {
    public final BlacklistAddCallback owner;
    public final String message;

    public BlacklistAddErrorTask(BlacklistAddCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
    }
}
