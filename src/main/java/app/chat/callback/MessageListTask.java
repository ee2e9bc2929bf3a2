/*
 * Parses a new-message response for the chat screen. It passes last_read_cid to
 * refreshMessageStatus and appends any "message_list" entries. The view then scrolls to the
 * bottom. Whatever the outcome, it posts a ChatRefreshTask, so polling keeps going after bad JSON
 * or another code.
 */
package app.chat.callback;

import android.os.Handler;

import app.util.JsonUtil;

import com.dravodor.mobile.activity.message.ChatActivity;
import com.dravodor.mobile.bean.MessageContent;

import java.util.List;

import org.json.JSONObject;

public class MessageListTask implements Runnable {
	public final MessageListCallback owner;
	public final String json;

	public MessageListTask(MessageListCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.getInt("return_code") == 1000) {
				jsonObject = new JSONObject(jsonObject.getString("data"));
				// last_read_cid is required, and a missing key throws before any message is added.
				int lastCid = jsonObject.getInt("last_read_cid");
				ChatActivity.refreshMessageStatus(owner.activity, lastCid);
				// "message_list" is optional; without it only the message status is refreshed.
				if (jsonObject.has("message_list")) {
					List<MessageContent> msgs = JsonUtil.parseList(jsonObject.getString("message_list"),
							new MessageContent());
					owner.activity.messages.addAll(msgs);
					owner.activity.adapter.notifyDataSetChanged();
					// Selects the last row, count minus one, so the newest message is visible.
					owner.activity.messageList.setSelection(owner.activity.messageList.getCount() - 1);
				}
			}
		} catch (Exception e) {
		}
		// Poll again for new messages in three seconds
		new Handler().postDelayed(new ChatRefreshTask(this), 3000);
	}
}
