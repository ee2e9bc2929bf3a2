package app.adopt.duty;

import app.util.UiUtil;

/**
 * Shows a duty submission failure message on the UI thread.
 */
public class DutySubmitErrorTask implements Runnable {
    public final DutySubmitCallback parent;
    public final String message;

    public DutySubmitErrorTask(DutySubmitCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
    }
}
