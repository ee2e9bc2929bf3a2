package app.adapter;

import app.util.UiUtil;

/**
 * Shows on the UI thread why an unlike from the post list could not be sent; the post stays liked.
 */
public class UnlikeRequestErrorTask implements Runnable{
    public final PostUnlikeCallback owner;
    public final String message;

    public UnlikeRequestErrorTask(PostUnlikeCallback owner, String message){
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run(){
        UiUtil.showToast(ForumPostAdapter.getContext(owner.owner), message);
    }
}
