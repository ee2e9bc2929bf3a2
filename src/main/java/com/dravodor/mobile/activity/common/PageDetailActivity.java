/*
 * Shows the detail items of one page. They are fetched from the server by page_id, or by page_mark
 * when no positive id was passed. PageDetailCallback handles the reply for this activity, whose
 * details list is shown through ProductDetailAdapter. The static reloadPage lets callback classes
 * fetch the page again.
 */
package com.dravodor.mobile.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.activity.callback.PageDetailCallback;
import app.activity.callback.PageDetailItemClickListener;
import app.activity.callback.PageDetailScrollListener;
import app.adapter.ProductDetailAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PageDetailActivity extends BaseActivity {

	public Context context;
	
	public int pageId;
	public String pageMark;
	public String pageName;
	
	public TextView titleView;
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView listView;
	public ProductDetailAdapter detailAdapter;
	
	public List<NodeDetail> details = new ArrayList<NodeDetail>();
	
	public static void reloadPage(PageDetailActivity activity) {
		activity.loadPageDetail();
	}
    
    /**
     * The scroll view only refreshes when pulled from the start. The item click listener receives
     * this activity so it can reach details.
     */
    private void initViews() {
    	context = this;
    	pageId = getIntent().getIntExtra("page_id", 0);
    	pageMark = getIntent().getStringExtra("page_mark");
    	pageName = getIntent().getStringExtra("page_name");
    	
    	scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
	    scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	    scrollView.setOnRefreshListener(new PageDetailScrollListener(this));
		
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(pageName);

		listView = (ExpandableHeightListView) findViewById(R.id.lv_know);
		listView.setExpanded(true);
		// The adapter gets the same details list this activity holds, plus the activity itself.
		detailAdapter = new ProductDetailAdapter(context, details, this);
		listView.setAdapter(detailAdapter);
		listView.setOnItemClickListener(new PageDetailItemClickListener(this));
    }
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page_detail);
		
		initViews();
		loadPageDetail();
	}
    
    private void loadPageDetail() {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		// pageId defaults to 0 when the extra is absent, and then page_mark is sent instead;
		// page_id and page_mark are never sent together.
		if (pageId > 0) {
			hashMap.put("page_id", pageId + "");
		}else {
			hashMap.put("page_mark", pageMark);
		}
		new ApiClient(context).postUrl(hashMap, "https://www.service.example/API/index.php?r=pageInfo/index",
				new PageDetailCallback(this));
	}
	
	/**
	 * Adds nothing beyond the base class behaviour.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
}
