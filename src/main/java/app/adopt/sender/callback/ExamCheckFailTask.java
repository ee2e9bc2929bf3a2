/*
 * Clears the square's loading indicator, then toasts the failure message from the health-check
 * request.
 */
package app.adopt.sender.callback;

import app.util.UiUtil;

/**
 * 领养健检
 */
public class ExamCheckFailTask implements Runnable {

    public final ExamCheckCallback outer;
    public final String msg;

    public ExamCheckFailTask(ExamCheckCallback outer, String msg) {
        this.outer = outer;
        this.msg = msg;
    }

    @Override
    public void run() {
        // Hidden first so the indicator does not stay on screen behind the toast.
        outer.activity.hideLoading();
        UiUtil.showToast(outer.activity._context, msg);
    }

}
