/*
 * Lets the user search for other users by keyword. The search button, the keyboard action and the
 * pull-to-refresh gesture each go through callback classes that call startSearch, which posts the
 * keyword to the search endpoint. Results appear in a list view driven by UserListAdapter over
 * userList, and UserSearchCallback receives the server reply along with this activity. Item taps
 * are handled by UserSearchItemClickListener.
 */
package com.dravodor.mobile.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.activity.callback.UserSearchClickListener;
import app.activity.callback.UserSearchCallback;
import app.activity.callback.UserSearchEditorActionListener;
import app.activity.callback.UserSearchItemClickListener;
import app.activity.callback.UserSearchRefreshListener;
import app.adapter.UserListAdapter;
import app.api.ApiClient;
import app.util.StringUtil;
import app.util.UiUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 人找人
 *
 */
public class UserSearchActivity extends BaseActivity {
	
    public Context                    	context;
    public EditText                   	searchInput;
    public ImageView                  	searchButton;
	public ExpandableHeightListView 	resultListView;
	public PullToRefreshScrollView    	refreshScrollView;
	
    /** 用户列表 */
    public List<UserInfo>           	userList    	= new ArrayList<UserInfo>();
    public UserListAdapter          	adapter;
    
	// 供回调类调用
	public static void startSearch(UserSearchActivity activity) {
		activity.searchUsers();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_search);
		initViews();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * 返回
	 * @param view
	 */
	@Override
	public void back(View view){
		finish();
	}
	private void initViews(){
		context = this;
		searchInput = (EditText)findViewById(R.id.et_search);
		searchButton = (ImageView)findViewById(R.id.btn_search);
		searchButton.setOnClickListener(new UserSearchClickListener(this));
		resultListView = (ExpandableHeightListView)findViewById(R.id.listview);
		resultListView.setExpanded(true);
		adapter = new UserListAdapter(this, userList);
		resultListView.setAdapter(adapter);
		resultListView.setOnItemClickListener(new UserSearchItemClickListener(this));
		
		searchInput.setOnEditorActionListener(new UserSearchEditorActionListener(this));
		
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // PULL_FROM_START means only a pull down from the top of the scroll view triggers a
        // refresh, which UserSearchRefreshListener handles.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshScrollView.setOnRefreshListener(new UserSearchRefreshListener(this));
        
	}
	
	private void searchUsers(){
		String keyWord = searchInput.getText().toString();
		// An empty keyword shows a toast and returns before any request is built, so no network
		// call is made.
		if (StringUtil.isEmpty(keyWord)){
			UiUtil.showToast(context, "");
			return;
		}
	    HashMap<String, String> params = new HashMap<String, String>();
	    // The keyword is the only request parameter; e.g. typing "li" posts keyword=li.
	    params.put("keyword", keyWord);
	    String url = "http://api.server.example/API/index.php?r=userInfo/search";
	    // A new ApiClient is built for every search, and the reply goes to UserSearchCallback with
	    // this activity.
	    ApiClient client = new ApiClient(this);
	    client.postUrl(params, url, new UserSearchCallback(this));
	}
	
}
