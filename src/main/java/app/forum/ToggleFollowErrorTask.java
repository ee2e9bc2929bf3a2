/*
 * Error task for the follow toggle. It shows the failure message through the callback's activity
 * context on the UI thread and stops no refresh indicator.
 */
package app.forum;

import app.util.UiUtil;

/**
 * Shows the toggle failure; followState is left unchanged.
 */
public class ToggleFollowErrorTask implements Runnable {
    public final ToggleFollowCallback callback;
    public final String message;
    public ToggleFollowErrorTask(ToggleFollowCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
    }
}
