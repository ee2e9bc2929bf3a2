package app.mating;

import app.util.UiUtil;

/**
 * Shows why the listing delete could not be sent; the detail stays open.
 */
public class MatingDetailDeleteErrorTask implements Runnable {
    public final MatingDetailDeleteCallback parent;
    public final String message;

    public MatingDetailDeleteErrorTask(MatingDetailDeleteCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
    }
}
