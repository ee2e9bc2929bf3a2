/*
 * Shows the user's conversation list in a pull-to-refresh scroll view, loading pages from the
 * server by last_id through ConversationListCallback. It zeroes a conversation's unread count on
 * request, subtracts that count from the application's global chat unread count, and then asks
 * MainActivity to refresh. currentInstance exposes the live screen until onDestroy.
 */
package com.dravodor.mobile.activity.message;

import android.content.Context;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.bean.Conversation;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.chat.callback.ConversationListCallback;
import app.chat.callback.ConversationRefreshListener;
import app.chat.callback.ConversationClickListener;
import app.adapter.ConversationAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConversationListActivity extends BaseActivity{

	public static final String TAG = "ConversationListActivity";
	public PullToRefreshScrollView refreshView;
	public ExpandableHeightListView listView;
	public ConversationAdapter adapter;
	public List<Conversation> conversations=new ArrayList<Conversation>();
	public Context context;
	/**
	 * Sent as last_id; 0 requests the first page.
	 */
	public int lastId=0;

	public static ConversationListActivity currentInstance;

	// Entry point used by the refresh listener
	public static void loadConversations(ConversationListActivity activity) {
		activity.loadConversations();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation_list);
		initViews();
		loadConversations();
	}

	@Override
	public void onResume() {
		super.onResume();
		//刷新列表
		if(conversations.size()>0&&adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		currentInstance=null;
	}


	/**
	 * 标记一个会话为已读
	 * @param toUid
	 */
	public void markConversationRead(int toUid){
		// uid 0 is ignored and leaves all counts untouched.
		if(toUid==0){
			return;
		}

		// Every conversation with this uid is zeroed and its count subtracted: a global count of 9
		// with one matching conversation at 4 becomes 5.
		int tmp= YMApplication.getInstance().getChatUnreadCount();
		for (int i = 0; i < conversations.size(); i++) {

			if(conversations.get(i).getUid()==toUid){
				tmp-=conversations.get(i).getUnread_num();
				conversations.get(i).setUnread_num(0);
			}

		}

		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}

		// The total is stored even when nothing matched, in which case it equals the old one.
		setUnreadCount(tmp);

	}

	private void setUnreadCount(int count){
		YMApplication.getInstance().setChatUnreadCount(count);
		MainActivity.instance.refreshUi();
	}
	
	private void loadConversations(){
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("last_id",lastId+"");
		ApiClient apiClient= new ApiClient(context);
		apiClient.postUrl(params, "http://www.chatserver.example/API/index.php?r=conversation/index", new ConversationListCallback(this));
	}

	private void initViews(){
		context=this;
		currentInstance=this;
		refreshView=(PullToRefreshScrollView)findViewById(R.id.scroll_view);
		listView=(ExpandableHeightListView)findViewById(R.id.lv_conversation);
		listView.setExpanded(true);
		adapter=new ConversationAdapter(context, conversations);
		listView.setAdapter(adapter);
		// Mode BOTH enables both pull-down and pull-up refresh, and ConversationRefreshListener
		// handles both.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshView.setOnRefreshListener(new ConversationRefreshListener(this));
		listView.setOnItemClickListener(new ConversationClickListener(this));
		// Clears the status-bar notification with id 3 when the list opens.
		notificationManager.cancel(3);
	}

}
