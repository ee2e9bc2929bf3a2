/*
 * Toasts the message from a failed like request, using the activity held by the PostLikeCallback
 * that created this task; nothing else changes.
 */
package app.forum;

import app.util.UiUtil;

/**
 * Shows the like failure; the post stays unliked.
 */
public class PostLikeErrorTask implements Runnable {
    public final PostLikeCallback callback;
    public final String message;
    public PostLikeErrorTask(PostLikeCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
    }
}
