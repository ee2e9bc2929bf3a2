/*
 * Opens a ChatActivity for the tapped conversation row. It passes that conversation's uid and its
 * user's nickname as the "to_uid" and "to_nickname" extras.
 */
package app.chat.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.message.ChatActivity;
import com.dravodor.mobile.activity.message.ConversationListActivity;

public class ConversationClickListener implements AdapterView.OnItemClickListener {
	public final ConversationListActivity activity;

	public ConversationClickListener(ConversationListActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes conversations directly, so the list must stay in the same order as the
		// adapter's rows.
		activity.startActivity(new Intent(activity.context, ChatActivity.class)
				.putExtra("to_uid", activity.conversations.get(position).getUid())
				.putExtra("to_nickname", activity.conversations.get(position).getUser_info().getNickname()));
	}
}
