package app.forum;

import app.util.UiUtil;

/**
 * Shows the post delete failure; the post screen stays open.
 */
public class PostDeleteErrorTask implements Runnable {
    public final PostDeleteCallback callback;
    public final String message;
    public PostDeleteErrorTask(PostDeleteCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
    }
}
