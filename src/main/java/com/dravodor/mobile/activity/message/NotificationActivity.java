/*
 * Lists system notifications in a pull-to-refresh list, paging by last_id through
 * NotificationCallback. NotificationRefreshListener handles both pull directions and
 * NotificationItemClickListener handles taps. The static helpers give those classes the loader and
 * the inherited notification manager.
 */
package com.dravodor.mobile.activity.message;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Notification;
import com.dravodor.mobile.view.PageEmptyView;

import app.base.BaseActivity;
import app.chat.callback.NotificationCallback;
import app.chat.callback.NotificationRefreshListener;
import app.chat.callback.NotificationItemClickListener;
import app.adapter.NotificationAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationActivity extends BaseActivity{

	/**
	 * Notification type codes 1 to 15, each constant equal to its number.
	 */
	public static final int MSG_TYPE_1=1;
	public static final int MSG_TYPE_2=2;
	public static final int MSG_TYPE_3=3;
	public static final int MSG_TYPE_4=4;
	public static final int MSG_TYPE_5=5;
	public static final int MSG_TYPE_6=6;
	public static final int MSG_TYPE_7=7;
	public static final int MSG_TYPE_8=8;
	public static final int MSG_TYPE_9=9;
	public static final int MSG_TYPE_10=10;
	public static final int MSG_TYPE_11=11;
	public static final int MSG_TYPE_12=12;
	public static final int MSG_TYPE_13=13;
	public static final int MSG_TYPE_14=14;
	public static final int MSG_TYPE_15=15;

	public PullToRefreshListView listView;
	public NotificationAdapter adapter;
	public List<Notification> notifications=new ArrayList<Notification>();
	/**
	 * Sent as last_id; 0 requests the first page.
	 */
	public int lastId=0;
	public Context context;
	public TextView titleView;
	public PageEmptyView emptyView;

	// Entry points used by the listener and callback classes
	public static void loadNotifications(NotificationActivity activity) {
		activity.loadNotifications();
	}

	/**
	 * Exposes the notificationManager inherited from BaseActivity so that listener classes can
	 * reach it.
	 */
	public static NotificationManager getNotificationManager(NotificationActivity activity) {
		return activity.notificationManager;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);
		// initViews must run first so the list and adapter exist before the first request is sent.
		initViews();
		loadNotifications();
		afterInit();
	}
	
	private void initViews(){
		context=this;
		titleView = (TextView) findViewById(R.id.tv_title);
		emptyView = (PageEmptyView) findViewById(R.id.pg_view);
		listView=(PullToRefreshListView)findViewById(R.id.listView);
		adapter=new NotificationAdapter(context, notifications);
		// The adapter shares the notifications list, so changes to that list appear after a
		// notify.
		listView.setAdapter(adapter);


		// Mode BOTH enables both pull-down and pull-up refresh.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new NotificationRefreshListener(this));
		listView.setOnItemClickListener(new NotificationItemClickListener(this));
	}

	private void loadNotifications() {
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("last_id",lastId+"");
		// Passes this, the same object that context holds after initViews.
		ApiClient apiClient= new ApiClient(this);
		apiClient.postUrl(params, "http://www.chatserver.example/API/index.php?r=notification/system", new NotificationCallback(this));
	}
}
