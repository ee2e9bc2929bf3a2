/*
 * Toasts why the listing report failed, on the activity of the MatingDetailReportCallback that
 * built this task; no indicator is touched.
 */
package app.mating;

import app.util.UiUtil;

/**
 * Shows why the listing report could not be sent.
 */
public class MatingDetailReportErrorTask implements Runnable {
    public final MatingDetailReportCallback parent;
    public final String message;

    public MatingDetailReportErrorTask(MatingDetailReportCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
    }
}
