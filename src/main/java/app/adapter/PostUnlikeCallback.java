/*
 * Forwards the outcome of an unlike request for one ForumPostAdapter row to the UI thread. Each
 * result is wrapped in a task that keeps this callback, and through it the adapter and the
 * position.
 */
package app.adapter;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Passes forumPost/unLike results and failure messages on to the UI thread.
 */
public class PostUnlikeCallback implements ResultCallback<String>{
    public final ForumPostAdapter owner;
    /**
     * Row index, fixed at construction, that the result task can use.
     */
    public final int position;

    public PostUnlikeCallback(ForumPostAdapter owner, int position){
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSuccess(String response){
        ((Activity)ForumPostAdapter.getContext(owner)).runOnUiThread(new PostUnlikeResponseTask(this, response));
    }

    /**
     * statusCode is dropped; only responseString reaches UnlikeRequestErrorTask.
     */
    @Override
    public void onFailure(String statusCode, String responseString){
        ((Activity)ForumPostAdapter.getContext(owner)).runOnUiThread(new UnlikeRequestErrorTask(this, responseString));
    }
}
