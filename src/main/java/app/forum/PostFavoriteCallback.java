/*
 * Bridges the favorite request's result to the post detail screen: success JSON and failure
 * messages are each handed to a task run on the UI thread, and the failure code is dropped.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.api.ResultCallback;

public class PostFavoriteCallback implements ResultCallback<String> {
    public final ForumPostInfoActivity activity;
    public PostFavoriteCallback(ForumPostInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(final String json) {activity.runOnUiThread(new FavoriteToggleTask(this,json));}
    @Override
    public void onFailure(String code, final String message){
        activity.runOnUiThread(new FavoriteErrorTask(this,message));
    }
}
