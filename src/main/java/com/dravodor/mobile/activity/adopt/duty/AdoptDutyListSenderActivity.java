/*
 * Lists the feedback posts for one adoption, identified by the "oid" extra, on a screen that has
 * no buttons. Each onResume, and each pull-to-refresh through its listener, posts the listSender
 * request. updateViews then redraws the shared posts list and switches the empty placeholder on
 * when that list holds nothing.
 */
package com.dravodor.mobile.activity.adopt.duty;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DutyPost;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import app.adapter.DutyPostAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.adopt.duty.SenderListLoadCallback;
import app.adopt.duty.SenderListRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领养反馈
 *
 */
public class AdoptDutyListSenderActivity extends BaseActivity {
    public Context context;

    public ExpandableHeightListView postListView;
    /**
     * Handed to the adapter as is, so updates to it must be followed by updateViews to refresh the
     * list.
     */
    public List<DutyPost> posts = new ArrayList<DutyPost>(); // 反馈列表
    public DutyPostAdapter postAdapter; // 反馈适配器
    public int oid = 0;

    public PageEmptyView emptyView;

    public PullToRefreshScrollView refreshScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duty_list_sender);

        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        context = this;

        oid = getIntent().getIntExtra("oid", 0);

        postListView = (ExpandableHeightListView) findViewById(R.id.lv_post);

        emptyView = (PageEmptyView) findViewById(R.id.pg_view);

        postAdapter = new DutyPostAdapter(this,
                posts);
        // Status display is turned off on this adapter, unlike the adopter screen, which keeps it.
        postAdapter.hideStatus();

        postListView.setExpanded(true);
        postListView.setAdapter(postAdapter);

        refreshScrollView = (PullToRefreshScrollView) findViewById(
                R.id.scroll_wrap);
        refreshScrollView.setOnRefreshListener(
                new SenderListRefreshListener(this));
    }

    public static void invokeLoadSenderDuties(AdoptDutyListSenderActivity activity) {
        activity.loadSenderDuties();
    }

    /**
     * 加载养猫反馈
     */
    private void loadSenderDuties() {
        // Shows the loading indicator, then posts only the oid parameter.
        showLoading(getString(R.string.loading));

        HashMap<String, String> params = new HashMap<>();
        params.put("oid", "" + oid);

        ApiClient client = new ApiClient(this);
        client.postUrl(
                params,
                "http://www.adoptapp.example/API/index.php?r=duty/listSender",
                new SenderListLoadCallback(this)
        );
    }

    public static void invokeUpdateViews(AdoptDutyListSenderActivity activity) {
        activity.updateViews();
    }

    /**
     * 刷新视图
     */
    private void updateViews() {
        postAdapter.notifyDataSetChanged();

        // Any post at all hides the empty view. Zero posts shows it with the "no feedback yet"
        // text.
        if (posts.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyIconAndText(R.drawable.icon_empty_list,
                    "暂时没有领养反馈");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads each time the screen becomes visible, not only on the first creation.
        loadSenderDuties();
    }
}
