package app.activity.callback;

import app.util.UiUtil;

/**
 * Shows the richtext detail failure message and hides loading.
 */
public class RichtextErrorRunnable implements Runnable {

    private final RichtextDetailCallback outer;
    private final String message;

    public RichtextErrorRunnable(RichtextDetailCallback outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(outer.activity.context, message);
        outer.activity.hideLoading();
    }
}
