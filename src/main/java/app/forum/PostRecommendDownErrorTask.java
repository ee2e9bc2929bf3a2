/*
 * Error half of the recommend-down request, run on the UI thread with the failure message. Unlike
 * the result task, it never closes the screen or sets a result.
 */
package app.forum;

import app.util.UiUtil;

/**
 * Shows the request failure and stops the refresh indicator.
 */
public class PostRecommendDownErrorTask implements Runnable {
    public final PostRecommendDownCallback callback;
    public final String message;
    public PostRecommendDownErrorTask(PostRecommendDownCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
        callback.activity.refreshView.onRefreshComplete();
    }
}
