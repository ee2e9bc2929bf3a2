package app.adapter;

import app.util.UiUtil;

/**
 * Runs on the UI thread to show why a reply unlike could not be sent; the like state stays unchanged.
 */
public class ReplyUnlikeErrorRunnable implements Runnable {
  public final ReplyUnlikeCallback owner;
  public final String message;

  public ReplyUnlikeErrorRunnable(ReplyUnlikeCallback owner, String message) {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public void run() {
    UiUtil.showToast(ReplyListAdapter.getContext(owner.owner), message);
  }
}
