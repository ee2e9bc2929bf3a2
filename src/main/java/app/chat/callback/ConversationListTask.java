/*
 * Parses a conversation-list response on the UI thread and appends the conversations to the list
 * screen. On success it also refreshes the unread count in MainActivity. The pull-to-refresh view
 * is completed on every path.
 */
package app.chat.callback;

import app.util.JsonUtil;

import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.bean.Conversation;

import java.util.List;

import org.json.JSONObject;

public class ConversationListTask implements Runnable {
	public final ConversationListCallback owner;
	public final String json;

	public ConversationListTask(ConversationListCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject jsonObject = new JSONObject(json);
			// Only code 1000 is handled; other codes and parse exceptions leave the list
			// unchanged. "data" is itself a JSON string, so it is parsed a second time.
			if (jsonObject.getInt("return_code") == 1000) {
				List<Conversation> result = JsonUtil
						.parseList(new JSONObject(jsonObject.getString("data")).getString("conversation_list"),
								new Conversation());
				if (result.size() > 0) {
					owner.activity.conversations.addAll(result);
					// lastId takes the last_send_time of the final conversation;
					// ConversationRefreshListener resets it to 0 before a pull-down reload.
					owner.activity.lastId = owner.activity.conversations
							.get(owner.activity.conversations.size() - 1).getLast_send_time();
				}
				owner.activity.adapter.notifyDataSetChanged();
				MainActivity.instance.fetchUnreadCount();
			}
		} catch (Exception e) {
		}
		// Reached after success, another code or an exception, so the refresh spinner always
		// stops.
		owner.activity.refreshView.onRefreshComplete();
	}
}
