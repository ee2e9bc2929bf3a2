/*
 * Callback for the request that lowers a post's recommendation on the post detail screen. The JSON
 * or failure message is passed unchanged to a result task or an error task built with this
 * callback.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.api.ResultCallback;

/**
 * Dispatches both outcomes to the UI thread; success may finish the activity.
 */
public class PostRecommendDownCallback implements ResultCallback<String> {
    public final ForumPostInfoActivity activity;
    public PostRecommendDownCallback(ForumPostInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(final String json) {activity.runOnUiThread(new PostRecommendDownResultTask(this,json));}
    @Override
    public void onFailure(String code, final String message){
        activity.runOnUiThread(new PostRecommendDownErrorTask(this,message));
    }
}
