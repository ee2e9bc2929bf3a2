/*
 * Receives the result of a like request for one reply and moves the handling onto the UI thread.
 * The adapter's context must be an Activity for the cast to succeed. LikeResultRunnable parses
 * success responses, and ReplyLikeErrorRunnable handles failures.
 */
package app.adapter;

import android.app.Activity;

import app.api.ResultCallback;

public class ReplyLikeCallback implements ResultCallback<String> {
  public final ReplyListAdapter owner;
  public final int position;

  public ReplyLikeCallback(ReplyListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onSuccess(String response) {
    ((Activity) ReplyListAdapter.getContext(owner)).runOnUiThread(new LikeResultRunnable(this, response));
  }

  /**
   * Failures show their message; the like state stays unchanged.
   */
  @Override
  public void onFailure(String statusCode, String error) {
    ((Activity) ReplyListAdapter.getContext(owner)).runOnUiThread(new ReplyLikeErrorRunnable(this, error));
  }
}
