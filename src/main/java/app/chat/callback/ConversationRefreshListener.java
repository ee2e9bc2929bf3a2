/*
 * Handles both pull directions of the conversation list, and both of them call
 * ConversationListActivity.loadConversations. Pulling up keeps the current list and lastId, so
 * ConversationListTask appends the next results.
 */
package app.chat.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.message.ConversationListActivity;

public class ConversationRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {
	public final ConversationListActivity activity;

	public ConversationRefreshListener(ConversationListActivity act) {
		activity = act;
	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> view) {
		ConversationListActivity.loadConversations(activity);
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> view) {
		// Pulling down resets lastId to 0 and empties the list before reloading, so the reload
		// replaces what was shown.
		activity.lastId = 0;
		activity.conversations.clear();
		activity.adapter.notifyDataSetChanged();
		ConversationListActivity.loadConversations(activity);
	}
}
