/*
 * Toasts the message from a failed unlike on the post detail screen, reaching the activity through
 * the PostUnlikeCallback that posted this task.
 */
package app.forum;

import app.util.UiUtil;

/**
 * Shows the unlike failure; the post stays liked.
 */
public class PostUnlikeErrorTask implements Runnable {
    public final PostUnlikeCallback callback;
    public final String message;
    public PostUnlikeErrorTask(PostUnlikeCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
    }
}
