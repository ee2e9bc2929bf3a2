/*
 * Acts on a forum reply response body. Success becomes a listener call followed by a cleared,
 * dismissed popup; any other code becomes a toast.
 */
package app.consult.share;

import org.json.JSONObject;

import com.dravodor.mobile.bean.ForumReply;

import app.util.JsonUtil;
import app.util.UiUtil;

/**
 * Parses the forum reply response on the UI thread; a parse error is reported and hides the
 * progress too.
 */
public class ForumReplySuccessTask implements Runnable {

    public final ForumReplyCallback replyCallback;
    public final String responseBody;

    public ForumReplySuccessTask(ForumReplyCallback replyCallback, String responseBody) {
        this.replyCallback = replyCallback;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(responseBody);
            // 1000 is the only success code. Every other value shows return_info and leaves the
            // draft and the popup open.
            switch (json.getInt("return_code")) {
                case 1000:
                    // data holds a JSON string that is parsed a second time. reply_info is mapped
                    // onto a new ForumReply and reply_num is read as an int; a missing key throws
                    // into the catch below.
                    JSONObject statusJson = new JSONObject(json.getString("data"));
                    ForumReply reply = JsonUtil.parseObject(
                            statusJson.getString("reply_info"), new ForumReply());
                    int replyNum = statusJson.getInt("reply_num");
                    UiUtil.showToast(replyCallback.popup.context, "\u53d1\u5e03\u6210\u529f");
                    // The listener gets the reply before the draft is cleared and the popup
                    // dismissed. Any exception from here on lands in the catch and shows the
                    // generic failure toast.
                    replyCallback.popup.listener.onReplySuccess(reply, replyNum);
                    replyCallback.popup.imagePath = null;
                    replyCallback.popup.contentInput.setText("");
                    replyCallback.popup.dismiss();
                    break;
                default:
                    UiUtil.showToast(replyCallback.popup.context, json.getString("return_info"));
                    break;
            }
            // Reached after either branch, so the progress closes for every return code.
            replyCallback.popup.hideProgress();
        } catch (Exception e) {
            UiUtil.showToast(replyCallback.popup.context, "发布失败");
            replyCallback.popup.hideProgress();
        }
    }
}
