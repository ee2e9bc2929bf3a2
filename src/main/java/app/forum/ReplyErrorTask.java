package app.forum;

import app.util.UiUtil;

/**
 * Shows the request failure and stops the refresh indicator.
 */
public class ReplyErrorTask implements Runnable {
    public final PostInfoLoadCallback callback;
    public final String message;
    public ReplyErrorTask(PostInfoLoadCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
        callback.activity.refreshView.onRefreshComplete();
    }
}
