/*
 * Lists the breeder's pet batches from the batchList API in a pull-to-refresh scroll view so one
 * can be picked, with editing turned off in the adapter. requestBatches clears or keeps the shared
 * batches list and posts last_id with status 1. Replies go to BatchListRequestCallback, while
 * refresh and item taps go to BatchSelectRefreshListener and BatchItemClickListener, all built
 * with this activity.
 */
package com.dravodor.mobile.activity.breeder.batch;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.BreederPetBatchAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.breeder.batch.ui.BatchItemClickListener;
import app.breeder.batch.ui.BatchListRequestCallback;
import app.breeder.batch.ui.BatchSelectRefreshListener;

/**
 * 选择宠物
 */
public class BreederBatchSelectActivity extends BaseActivity {

	public Context context;
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView listView;
	public BreederPetBatchAdapter adapter;
	
	/**
	 * The adapter is given this same list, so changes here show once notifyDataSetChanged is
	 * called.
	 */
	public List<PetBatch> batches = new ArrayList<PetBatch>();
    
	//下次分页请求的锚点
	public int lastId;

	/**
	 * 供外部监听器调用的请求入口
	 */
	public static void loadBatches(BreederBatchSelectActivity activity, boolean reset) {
		// Forwards to the private requestBatches so that listener and callback classes can start a
		// request.
		activity.requestBatches(reset);
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_breeder_batch_select);

        initViews();
        
        //首次请求
        requestBatches(true);
        
	}
    
    @Override
    public void onResume() {

        super.onResume();
        
	}

    /**
	 * 初始化视图
	 */
    private void initViews() {
    	
    	context = this;
    	
		//生意列表
		listView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
		listView.setExpanded(true);
		adapter = new BreederPetBatchAdapter(context, batches);
		adapter.disableEditing();
		listView.setAdapter(adapter);
        
        //外层滚动容器
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH lets the user pull from the top or the bottom, so the refresh listener can be
        // triggered from either end.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new BatchSelectRefreshListener(this));

        //列表点击监听器
		listView.setOnItemClickListener(new BatchItemClickListener(this));
	
    }

    /**
	 * 请求API，更新生意列表
	 * @param reset 清空旧列表，重新开始
	 */
	private void requestBatches(boolean reset) {
		
		//请求的起始位置，0表示最新列表
	
		//需要清空
		if (reset) {
			// The rows are emptied and the adapter told before the request goes out, so old
			// entries don't stay on screen while it runs; without reset the existing entries are
			// kept.
			batches.clear();
			adapter.notifyDataSetChanged();
			lastId = 0;
		}
        
		//提交参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", lastId + "");
		params.put("status", "1");
		
		//发起请求
		new ApiClient(this).postUrl(params, "http://www.petshop.example/API/index.php?r=breeder/batchList",
				new BatchListRequestCallback(this));		
		
	}
	
	
}
