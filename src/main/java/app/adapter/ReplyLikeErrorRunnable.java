package app.adapter;

import app.util.UiUtil;

/**
 * Runs on the UI thread to show why a reply like could not be sent; the like state stays unchanged.
 */
public class ReplyLikeErrorRunnable implements Runnable {
  public final ReplyLikeCallback callback;
  public final String message;

  public ReplyLikeErrorRunnable(ReplyLikeCallback callback, String message) {
    this.callback = callback;
    this.message = message;
  }

  @Override
  public void run() {
    UiUtil.showToast(ReplyListAdapter.getContext(callback.owner), message);
  }
}
