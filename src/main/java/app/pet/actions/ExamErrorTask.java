/*
 * Runs on the UI thread when the exam-status request fails: it hides loading first and then shows
 * the message, leaving the detail screen in place.
 */
package app.pet.actions;

import app.util.UiUtil;

public class ExamErrorTask implements Runnable {

    public final ExamRequestCallback callback;
    public final String message;

    public ExamErrorTask(ExamRequestCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        UiUtil.showToast(callback.activity.context, message);
    }
}
