/*
 * Toasts why a reply report failed, using the context of the activity held by the
 * ReplyReportCallback that created this task.
 */
package app.forum;

import app.util.UiUtil;

/**
 * Shows the failure of reporting a reply.
 */
public class ReplyReportErrorTask implements Runnable {
    public final ReplyReportCallback callback;
    public final String message;
    public ReplyReportErrorTask(ReplyReportCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
    }
}
