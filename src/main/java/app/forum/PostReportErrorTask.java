package app.forum;

import app.util.UiUtil;

/**
 * Shows the failure of reporting a post or one of its replies.
 */
public class PostReportErrorTask implements Runnable {
    public final PostReportCallback callback;
    public final String message;
    public PostReportErrorTask(PostReportCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
    }
}
