/*
 * Shows the detail nodes of one knowledge entry chosen by kid, with a title taken from the
 * launching intent. onCreate builds the views and sends one request, whose reply goes to
 * KnowledgeDetailCallback. Pulling down reaches KnowledgeDetailLoadMoreListener, which can request
 * again through the static loadDetail. details is handed to NodeDetailAdapter when it is built and
 * is never reassigned here.
 */
package com.dravodor.mobile.activity.knowledge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.adapter.NodeDetailAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.base.BaseActivity;
import app.knowledge.listeners.KnowledgeDetailCallback;
import app.knowledge.listeners.KnowledgeDetailItemClickListener;
import app.knowledge.listeners.KnowledgeDetailLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 智库详情
 */
public class KnowledgeDetailActivity extends BaseActivity {

    public Context context;
    public PullToRefreshScrollView scrollWrap;
    public ExpandableHeightListView knowListView;
    public NodeDetailAdapter adapter;
    public TextView titleView;

    /**
     * Read from the "kid" extra, and 1 when the extra is absent, so a request always names some
     * entry.
     */
    public int kid;
    public List<NodeDetail> details = new ArrayList<>();

    /**
     * 供外部监听器调用请求详情
     */
    public static void loadDetail(KnowledgeDetailActivity activity) {
        // Static bridge to the private requestDetail, for listeners that hold this activity.
        activity.requestDetail();
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        context = this;
        kid = getIntent().getIntExtra("kid", 1);

        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Only pull-from-top is enabled, so pulling up from the bottom does nothing on this
        // screen.
        scrollWrap.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollWrap.setOnRefreshListener(new KnowledgeDetailLoadMoreListener(this));
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getIntent().getStringExtra("title"));

        knowListView = (ExpandableHeightListView) findViewById(R.id.lv_know);
        knowListView.setExpanded(true);
        // The cast always holds, because initViews has just set context to this activity.
        adapter = new NodeDetailAdapter(context, details, (Activity) context);
        knowListView.setAdapter(adapter);
        knowListView.setOnItemClickListener(new KnowledgeDetailItemClickListener(this));
    }

    /**
     * 请求详情
     */
    private void requestDetail() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // kid is the only parameter. Unlike the list screens, no paging cursor is sent.
        paramsMap.put("kid", kid + "");

        ApiService client = new ApiClient(context);
        client.postUrl(paramsMap, "http://www.sample-app.example/API/index.php?r=knowledge/detail",
                new KnowledgeDetailCallback(KnowledgeDetailActivity.this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_detail);
        initViews();
        // Runs after initViews, so the adapter and list exist before any reply arrives.
        requestDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
