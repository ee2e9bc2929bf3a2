/*
 * Shows a pull-to-refresh list of feedback entries loaded from the server in pages. onCreate
 * builds the views first and then calls loadFeedbackList(true), which empties the data list and
 * posts the last_id cursor to the feedbackList endpoint with a FeedbackResponseCallback bound to
 * this activity. A pull on either edge of the scroll view goes to LanradexFeedbackRefreshListener,
 * which reaches the private loader through the static reloadFeedback.
 */
package com.dravodor.mobile.activity.lanradex;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetbuyFeedback;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.lanradex.listeners.FeedbackResponseCallback;
import app.lanradex.listeners.LanradexFeedbackRefreshListener;
import app.adapter.FeedbackAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 宠物买卖-反馈列表
 */
public class LanradexFeedbackListActivity extends BaseActivity {

    /**
     * 上下文
     */
    public Context context;

    // 列表相关
    public ExpandableHeightListView listView;
    public FeedbackAdapter adapter;
    /**
     * Backing list given to the adapter in initViews; a refresh clears this same object in place
     * instead of replacing it.
     */
    public List<PetbuyFeedback> data = new ArrayList<>();

    /**
     * Paging cursor sent as last_id; a refresh resets it to 0.
     */
    public int lastId;

    public PullToRefreshScrollView scrollView;

    /**
     * Static entry point so outside code holding the activity can call the private loader; true
     * restarts at cursor 0, false sends the current lastId.
     */
    public static void reloadFeedback(LanradexFeedbackListActivity activity, boolean refresh){
        activity.loadFeedbackList(refresh);
    }

    private void initViews(){
        context = this;
        listView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
        listView.setExpanded(true);
        adapter = new FeedbackAdapter(context, data);
        listView.setAdapter(adapter);

        scrollView = (PullToRefreshScrollView)findViewById(R.id.scroll_wrap);
        // BOTH lets the user pull down at the top and pull up at the bottom.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new LanradexFeedbackRefreshListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanradex_feeback_list);
        initViews();

        // Needs initViews to have run, because the loader calls adapter.notifyDataSetChanged.
        loadFeedbackList(true);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 加载反馈列表
     * @param refresh 是否刷新
     */
    private void loadFeedbackList(boolean refresh){
        if(refresh){
            data.clear();
            // Tells the list view the rows are gone so it redraws empty before the response
            // arrives.
            adapter.notifyDataSetChanged();
            lastId = 0;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // The int becomes a string, e.g. 0 is sent as "0".
        params.put("last_id", ""+lastId);
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params, "https://www.catmarket.example/API/index.php?r=lanraDex/feedbackList", new FeedbackResponseCallback(this));
    }



}
