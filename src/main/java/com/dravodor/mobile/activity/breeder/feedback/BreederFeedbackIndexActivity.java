/*
 * Shows the breeder's notes from the feedbackList API in a pull-to-refresh list whose adapter
 * carries a delete listener, plus a button for adding a note. requestFeedbacks posts last_date and
 * hands the reply to FeedbackListRequestCallback. The notes list and lastDate are public so the
 * listener and callback classes built with this activity can reach them. onResume reloads from the
 * start once whenever AppState.noteListChanged is set.
 */
package com.dravodor.mobile.activity.breeder.feedback;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetbuyNote;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.NoteFeedbackAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.config.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.breeder.feedback.ui.FeedbackAddClickListener;
import app.breeder.feedback.ui.FeedbackDeleteListener;
import app.breeder.feedback.ui.FeedbackListRequestCallback;
import app.breeder.feedback.ui.FeedbackRefreshListener;

/**
 * 留言列表
 */
public class BreederFeedbackIndexActivity extends BaseActivity {

	public Context context;
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView listView;
	public NoteFeedbackAdapter adapter;
	
	/**
	 * The adapter holds this same list, so changes here show after notifyDataSetChanged.
	 */
	public List<PetbuyNote> notes = new ArrayList<PetbuyNote>();

	//下次分页请求的锚点
	public int lastDate;

	/**
	 * 供外部监听器调用的请求入口
	 */
	public static void loadFeedbacks(BreederFeedbackIndexActivity activity, boolean reset) {
		// Forwards to the private requestFeedbacks so the refresh, delete and callback classes can
		// trigger a load.
		activity.requestFeedbacks(reset);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_breeder_feedback_list);

        initViews();
        
        //首次请求
        requestFeedbacks(true);
        
	}

    @Override
    public void onResume() {

        super.onResume();
        
        //需要刷新
		if (AppState.noteListChanged) {
			// Cleared first so that one change causes a single full reload, not one on every later
			// resume.
			AppState.noteListChanged = false;
			requestFeedbacks(true);
		}
		
	}

    /**
	 * 初始化视图
	 */
    private void initViews() {
    	
    	context = this;
    	
        //外层滚动容器
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new FeedbackRefreshListener(this));

        //留言列表
		listView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
		listView.setExpanded(true);
		
		//包含删除事件的adapter
		adapter = new NoteFeedbackAdapter(context, notes, new FeedbackDeleteListener(this));
		adapter.enableMargins();
		listView.setAdapter(adapter);
		
		//创建Item监听器
		findViewById(R.id.btn_create).setOnClickListener(new FeedbackAddClickListener(this));
	    
    }

    /**
	 * 请求API，更新留言列表
	 * @param reset 清空旧列表，重新开始
	 */
	private void requestFeedbacks(boolean reset) {
		
		//请求的起始位置，0表示最新列表
	
		//需要清空
		if (reset) {
			// Clearing and notifying before the request removes stale rows at once, and lastDate
			// returns to 0 so loading starts over.
			notes.clear();
			adapter.notifyDataSetChanged();
			lastDate = 0;
		}
        
		//提交参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_date", lastDate + "");
		new ApiClient(this).postUrl(params, "http://www.petshop.example/API/index.php?r=breeder/feedbackList", new FeedbackListRequestCallback(this));		
		
	}
	
}
