/*
 * Lists the breeder's pet purchase records from the notePetbuySelect API in a pull-to-refresh
 * scroll view so one can be chosen. requestPetbuys clears or keeps the shared petbuys list and
 * posts last_id with type 1. Replies go to PetbuyListRequestCallback, while pulls and item taps go
 * to PetbuySelectRefreshListener and PetbuyItemClickListener, each built with this activity.
 */
package com.dravodor.mobile.activity.breeder.feedback;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetbuyInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.PetbuyAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.breeder.feedback.ui.PetbuyListRequestCallback;
import app.breeder.feedback.ui.PetbuySelectRefreshListener;
import app.breeder.feedback.ui.PetbuyItemClickListener;

/**
 * 选择宠买记录
 */
public class BreederPetbuySelectActivity extends BaseActivity {

	public Context context;
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView listView;
	public PetbuyAdapter adapter;
	
	/**
	 * Shared with the adapter, which was given this same list, so changes show after
	 * notifyDataSetChanged.
	 */
	public List<PetbuyInfo> petbuys = new ArrayList<PetbuyInfo>();
    
	//下次分页请求的锚点
	public int lastId;

	/**
	 * 供外部监听器调用的请求入口
	 */
	public static void loadPetbuys(BreederPetbuySelectActivity activity, boolean reset) {
		// Forwards to the private requestPetbuys so that listener and callback classes can start a
		// request.
		activity.requestPetbuys(reset);
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_breeder_petbuy_select);

        initViews();
        
        //首次请求
        requestPetbuys(true);
        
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
    	
		//宠买列表
		listView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
		listView.setExpanded(true);
		adapter = new PetbuyAdapter(context, petbuys);
		listView.setAdapter(adapter);
        
        //外层滚动容器
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH lets the refresh listener be triggered by a pull from the top or from the bottom.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PetbuySelectRefreshListener(this));

        //列表点击监听器
		listView.setOnItemClickListener(new PetbuyItemClickListener(this));
	
    }

    /**
	 * 请求API，更新宠买列表
	 * @param reset 清空旧列表，重新开始
	 */
	private void requestPetbuys(boolean reset) {
		
		//请求的起始位置，0表示最新列表
	
		//需要清空
		if (reset) {
			// Emptying and notifying before the request keeps old rows off screen while it runs;
			// without reset the loaded entries stay.
			petbuys.clear();
			adapter.notifyDataSetChanged();
			lastId = 0;
		}
        
		//提交参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", lastId + "");
		params.put("type", "1");
		
		//发起请求
		new ApiClient(this).postUrl(params, "http://www.petshop.example/API/index.php?r=breeder/notePetbuySelect",
				new PetbuyListRequestCallback(this));		
		
	}
	
	
}
