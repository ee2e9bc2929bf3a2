package app.forum;

import app.util.UiUtil;

/**
 * Shows the reply delete failure; the reply stays on the reply detail screen.
 */
public class ReplyDeleteErrorTask implements Runnable {
    public final ReplyDeleteCallback callback;
    public final String message;
    public ReplyDeleteErrorTask(ReplyDeleteCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
    }
}
