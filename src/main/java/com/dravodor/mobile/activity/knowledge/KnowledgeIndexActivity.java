/*
 * Shows the knowledge categories in a grid. onCreate wires the views and requests the index
 * content, whose reply goes to KnowledgeIndexCallback. Outside listeners can request again through
 * loadCategories, or draw the grid through showCategories. bindCategories reads the categories
 * field at the moment it is called, so the list must be filled before showCategories runs. Pulling
 * down from the top reaches KnowledgeIndexRefreshListener, and taps on grid cells go to
 * KnowledgeIndexItemClickListener.
 */
package com.dravodor.mobile.activity.knowledge;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.KnowledgeCategory;
import com.dravodor.mobile.view.ExpandGridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.adapter.KnowledgeAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.base.BaseActivity;
import app.knowledge.listeners.KnowledgeIndexCallback;
import app.knowledge.listeners.KnowledgeIndexItemClickListener;
import app.knowledge.listeners.KnowledgeIndexRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 智库首页
 */
public class KnowledgeIndexActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public ExpandGridView consultGrid;
    public PullToRefreshScrollView scrollWrap;
    public LinearLayout categoryContainer;

    /**
     * Starts empty. Each bind builds its adapter over whatever list this field holds at that
     * moment.
     */
    public List<KnowledgeCategory> categories = new ArrayList<>();

    /**
     * 供外部监听器调用请求分类
     */
    public static void loadCategories(KnowledgeIndexActivity activity) {
        // Static bridge to the private requestCategories.
        activity.requestCategories();
    }

    /**
     * 供外部监听器调用绑定分类
     */
    public static void showCategories(KnowledgeIndexActivity activity) {
        // Static bridge to the private bindCategories.
        activity.bindCategories();
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        context = this;

        consultGrid = (ExpandGridView) findViewById(R.id.eg_consult);
        categoryContainer = (LinearLayout) findViewById(R.id.lv_container);

        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        scrollWrap.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollWrap.setOnRefreshListener(new KnowledgeIndexRefreshListener(KnowledgeIndexActivity.this));

        consultGrid.setOnItemClickListener(new KnowledgeIndexItemClickListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 请求智库索引页面内容
     */
    private void requestCategories() {
        //获取首页内容
        HashMap<String, String> paramsMap = new HashMap<>();

        // The index request sends an empty parameter map, so it has no paging or filter values.
        ApiService client = new ApiClient(context);
        client.postUrl(paramsMap, "http://www.sample-app.example/API/index.php?r=knowledge/index",
                new KnowledgeIndexCallback(this));
    }

    /**
     * 绑定智库分类
     */
    private void bindCategories() {
        // Made visible at bind time, so the container appears together with its grid.
        categoryContainer.setVisibility(View.VISIBLE);

        // A fresh adapter on every bind means a refresh replaces the grid contents instead of
        // adding to them.
        KnowledgeAdapter knowledgeAdapter = new KnowledgeAdapter(context, categories);
        consultGrid.setAdapter(knowledgeAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_index);
        initViews();
        requestCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        // Public so outside code can return the scroll wrapper to its top-left origin.
        scrollWrap.scrollTo(0, 0);
    }

}
