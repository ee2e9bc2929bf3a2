package app.adapter;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Forwards a successful string result to the UI thread for the given list position, and a failure
 * message to be shown.
 */
public class ReplyUnlikeCallback implements ResultCallback<String> {

    public final ReplyListAdapter owner;
    public final int position;

    public ReplyUnlikeCallback(ReplyListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSuccess(String str) {
        ((Activity) ReplyListAdapter.getContext(this.owner)).runOnUiThread(new UnlikeResultRunnable(this, str));
    }

    @Override
    public void onFailure(String s, String s1) {
        ((Activity) ReplyListAdapter.getContext(this.owner)).runOnUiThread(new ReplyUnlikeErrorRunnable(this, s1));
    }
}
