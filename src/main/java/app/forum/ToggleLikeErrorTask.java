package app.forum;

import app.util.UiUtil;

/**
 * Shows the toggle failure; followState is left unchanged.
 */
public class ToggleLikeErrorTask implements Runnable {
    public final ToggleLikeCallback callback;
    public final String message;
    public ToggleLikeErrorTask(ToggleLikeCallback activity, String message){
        this.callback = activity;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
    }
}
