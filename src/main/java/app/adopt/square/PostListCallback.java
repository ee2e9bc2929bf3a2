/*
 * Receives the result of loading duty posts for the adoption square and posts a success or failure
 * task to the activity's UI thread.
 */
package app.adopt.square;

import android.app.Activity;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.AdoptFbSquareActivity;

public class PostListCallback implements ResultCallback<String> {

    public final AdoptFbSquareActivity activity;

    public PostListCallback(
            final AdoptFbSquareActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity's context must be an Activity, since it is cast to reach runOnUiThread.
     */
    @Override
    public void onFailure(String statusCode, String message) {
        ((Activity)activity.context).runOnUiThread(new PostListFailureTask(this, message));
    }

    @Override
    public void onSuccess(String response) {
        ((Activity)activity.context).runOnUiThread(new PostListSuccessTask(this, response));
    }

}
