package app.forum;

import app.util.UiUtil;

/**
 * Shows the favorite failure and stops the refresh indicator.
 */
public class FavoriteErrorTask implements Runnable {
    public final PostFavoriteCallback callback;
    public final  String message;
    public FavoriteErrorTask(PostFavoriteCallback activity, String message){
        this.callback = activity;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
        callback.activity.refreshView.onRefreshComplete();
    }
}
