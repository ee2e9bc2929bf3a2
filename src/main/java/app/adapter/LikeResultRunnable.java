/*
 * Runs on the UI thread after a like request and parses the server response. A return_code of 1000
 * reports like state 1 and the new like_num to the owning adapter's listener. Other codes show
 * return_info as a toast, and any parse error ends the run with no visible effect.
 */
package app.adapter;

import app.util.UiUtil;

import org.json.JSONObject;

public class LikeResultRunnable implements Runnable {
  public final ReplyLikeCallback callback;
  public final String json;

  public LikeResultRunnable(ReplyLikeCallback callback, String json) {
    this.callback = callback;
    this.json = json;
  }

  @Override
  public void run() {
    try {
      JSONObject jObject = new JSONObject(json);
      int code = jObject.getInt("return_code");
      if (code == 1000) {
        // Like successfully
        JSONObject data = new JSONObject(jObject.getString("data"));
        if (callback.owner.listener != null) {
          callback.owner.listener.onLikeChanged(callback.position, 1, data.getInt("like_num"));
        }
      } else {
        String errorInfo = jObject.getString("return_info");
        UiUtil.showToast(ReplyListAdapter.getContext(callback.owner), errorInfo);
      }
    } catch (Exception e) {
    }
  }
}
