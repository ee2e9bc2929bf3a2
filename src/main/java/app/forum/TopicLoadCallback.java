/*
 * Receives the topic page request's result and moves it to the UI thread: success JSON goes to
 * LoadPostsTask, the failure message to LoadPostsErrorTask, and the failure code is dropped.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumTopicActivity;

import app.api.ResultCallback;

public class TopicLoadCallback implements ResultCallback<String> {
    public final ForumTopicActivity activity;
    public TopicLoadCallback(ForumTopicActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(final String json) {activity.runOnUiThread(new LoadPostsTask(this,json));}
    @Override
    public void onFailure(String code, final String message){
        activity.runOnUiThread(new LoadPostsErrorTask(this,message));
    }
}
