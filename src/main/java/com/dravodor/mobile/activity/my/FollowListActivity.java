/*
 * Shows the users linked to a profile, using the follow-list endpoint when the relation extra is 1
 * and the fan-list endpoint when it is 2. The list sits inside a PullToRefreshScrollView that can
 * be pulled from both ends. FollowPullRefreshListener and FollowListCallback receive this activity
 * and can call the static reload to fetch again. Each request carries lastRid and the profile's
 * p_uid; this class never assigns lastRid, so any paging relies on outside code updating that
 * public field.
 */
package com.dravodor.mobile.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.FollowUser;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.my.callbacks.FollowItemClickListener;
import app.my.callbacks.FollowListCallback;
import app.my.callbacks.FollowPullRefreshListener;
import app.adapter.FollowUserAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowListActivity extends BaseActivity {

	public Context context;
	public TextView titleText;
	public int relationType = 1;
	public List<FollowUser> users = new ArrayList<FollowUser>();
	public FollowUserAdapter adapter;
	public ExpandableHeightListView listView;
	public int lastRid;
	
	public PullToRefreshScrollView scrollView;
	public int profileUid;
	
	private void initViews() {
		this.context = this;
		this.titleText = (TextView) findViewById(R.id.page_title);
		// Defaults to 1, the follow list, when the launching intent gives no relation.
		this.relationType = getIntent().getIntExtra("relation", 1);
		this.profileUid = getIntent().getIntExtra("p_uid", 0);
		String titleString = getIntent().getStringExtra("title_name");
		this.titleText.setText(titleString);

		listView = (ExpandableHeightListView) findViewById(R.id.listview);
        listView.setExpanded(true);
		adapter = new FollowUserAdapter(this, users);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FollowItemClickListener(this));
		
		// 下拉刷新
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		scrollView.setOnRefreshListener(new FollowPullRefreshListener(this));
		// The first load starts here, after the adapter and refresh listener exist, so the reply
		// has a list to fill.
		loadUsers();
	}
	
	private void loadUsers() {
		// For a relation other than 1 or 2 the url stays empty, and the request is still made with
		// it.
		String url = "";
		if (relationType==1) {
			url = "https://www.appsite.example/API/index.php?r=userRelation/followList";
		} else if (relationType==2){
			url = "https://www.appsite.example/API/index.php?r=userRelation/fanList";
		}
		
		HashMap<String, String> params = new HashMap<String, String>();
		// lastRid is 0 unless outside code has changed it, so the first request sends "0".
		params.put("last_rid", ""+lastRid);
		params.put("p_uid", ""+profileUid);
		
		ApiClient client = new ApiClient(this);
		client.postUrl(params, url, new FollowListCallback(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	public static void reload(FollowListActivity act) {
		act.loadUsers();
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_follow);
        initViews();
    }
    
    @Override
    public void back(View v) {
    	finish();
    }
}
