package app.adapter;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Passes like results on to the UI thread; failures are ignored.
 */
public class LikeCallback implements ResultCallback<String>{
    public final ForumPostAdapter owner;
    public final int position;

    public LikeCallback(ForumPostAdapter owner, int position){
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSuccess(String response){
        ((Activity)ForumPostAdapter.getContext(owner)).runOnUiThread(new LikeResponseTask(this, response));
    }

    @Override
    public void onFailure(String statusCode, String responseString){
    }
}
