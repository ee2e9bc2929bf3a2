/*
 * Handles the server's reply to a sent message on the UI thread. Code 1000 updates the local
 * message, and any other code marks it failed.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.ChatActivity;

import org.json.JSONObject;

public class SendResultTask implements Runnable {
	public final SendCallback owner;
	public final String json;

	public SendResultTask(SendCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.getInt("return_code") == 1000) {
				jsonObject = new JSONObject(jsonObject.getString("data"));
				// The local message, matched by its send_time, gets the server's cid and
				// created_time through updateCid.
				int serverMessageId = jsonObject.getInt("cid");
				int serverCreateTime = jsonObject.getInt("created_time");
				ChatActivity.updateCid(owner.activity, owner.content.getSend_time(), serverMessageId,
						serverCreateTime);
			} else {
				// An exception, such as malformed JSON, reaches neither branch, so the message
				// keeps its current state.
				ChatActivity.markSendFailed(owner.activity, owner.content.getSend_time());
			}
		} catch (Exception e) {
		}
	}
}
