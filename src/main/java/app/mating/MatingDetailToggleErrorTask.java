package app.mating;

import app.util.UiUtil;

/**
 * Shows why taking or pausing orders could not be sent; the listing stays as it was.
 */
public class MatingDetailToggleErrorTask implements Runnable {
    public final MatingDetailToggleCallback parent;
    public final String message;

    public MatingDetailToggleErrorTask(MatingDetailToggleCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
    }
}
