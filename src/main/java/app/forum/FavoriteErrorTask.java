/*
 * Runs on the UI thread after a failed favorite request: it shows the failure message as a toast,
 * then ends the activity's refresh state through refreshView.
 */
package app.forum;

import app.util.UiUtil;

public class FavoriteErrorTask implements Runnable {
    public final PostFavoriteCallback callback;
    public final  String message;
    public FavoriteErrorTask(PostFavoriteCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
        callback.activity.refreshView.onRefreshComplete();
    }
}
