package app.forum;

import app.util.UiUtil;

/**
 * Shows the reply delete failure; the reply stays on the post screen.
 */
public class PostReplyDeleteErrorTask implements Runnable {
    public final PostReplyDeleteCallback callback;
    public final String message;
    public PostReplyDeleteErrorTask(PostReplyDeleteCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
    }
}
