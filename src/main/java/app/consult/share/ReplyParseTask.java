/*
 * Parses the reply-submission response on the UI thread. On success it builds a ConsultReply,
 * passes it to the popup's listener, clears the draft and dismisses the popup. Every path,
 * including the catch, ends by hiding the progress indicator.
 */
package app.consult.share;

import com.dravodor.mobile.bean.ConsultReply;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ReplyParseTask implements Runnable {
    public final ReplyCallback callback;
    public final String json;

    public ReplyParseTask(ReplyCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only return_code 1000 counts as success; any other code shows return_info. Missing
            // keys throw JSONException, which the catch reports before hiding the progress
            // indicator.
            if (jsonObject.getInt("return_code") == 1000) {
                // The data value is itself a JSON string inside the outer object, so it is parsed
                // a second time; reply_info likewise arrives as a string for JsonUtil to map.
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                ConsultReply reply = JsonUtil.parseObject(data.getString("reply_info"), new ConsultReply());
                UiUtil.showToast(callback.popup.context, "回复成功");
                callback.popup.listener.onReplySuccess(reply);
                // Clearing imagePath and the text box before dismissing means the next submission
                // from this popup starts with no leftover image or text.
                callback.popup.imagePath = null;
                callback.popup.contentInput.setText("");
                callback.popup.dismiss();
            } else {
                UiUtil.showToast(callback.popup.context, jsonObject.getString("return_info"));
            }
            callback.popup.hideProgress();
        } catch (Exception e) {
            UiUtil.showToast(callback.popup.context, "回复失败");
            callback.popup.hideProgress();
        }
    }
}
