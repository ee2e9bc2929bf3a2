/*
 * Handles the server response to an unlike on the UI thread. A return_code of 1000 reports like
 * state 0 and the new like_num to the adapter's listener; otherwise it toasts return_info. Any
 * parse failure ends the run silently.
 */
package app.adapter;

import app.util.UiUtil;

import org.json.JSONObject;

public class UnlikeResultRunnable implements Runnable {
  public final ReplyUnlikeCallback owner;
  public final String json;

  public UnlikeResultRunnable(ReplyUnlikeCallback owner, String json) {
    this.owner = owner;
    this.json = json;
  }

  @Override
  public void run() {
    try {
      JSONObject jObject = new JSONObject(json);
      int code = jObject.getInt("return_code");
      if (code == 1000) {
        JSONObject data = new JSONObject(jObject.getString("data"));
        // The listener is optional; when none is set, the new count is dropped and no row updates.
        if (owner.owner.listener != null) {
          owner.owner.listener.onLikeChanged(owner.position, 0, data.getInt("like_num"));
        }
      } else {
        String errorInfo = jObject.getString("return_info");
        UiUtil.showToast(ReplyListAdapter.getContext(owner.owner), errorInfo);
      }
    } catch (Exception e) {
    }
  }
}
