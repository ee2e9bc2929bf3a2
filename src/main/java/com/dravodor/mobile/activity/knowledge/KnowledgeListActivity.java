/*
 * Shows a paged list of knowledge items in one category, with the category name as the screen
 * title. The category id and name come from the intent. requestList sends cate_id with the last_id
 * cursor, and KnowledgeListCallback handles the reply. Both pull directions go to
 * KnowledgeListRefreshListener, which can request again through loadList. knowledges is handed to
 * the adapter when it is built and is never reassigned here.
 */
package com.dravodor.mobile.activity.knowledge;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Knowledge;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.adapter.KnowledgeListAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.base.BaseActivity;
import app.knowledge.listeners.KnowledgeListCallback;
import app.knowledge.listeners.KnowledgeListItemClickListener;
import app.knowledge.listeners.KnowledgeListRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 智库列表
 */
public class KnowledgeListActivity extends BaseActivity {

    public Context context;
    public PullToRefreshScrollView scrollWrap;
    public ExpandableHeightListView knowListView;
    public KnowledgeListAdapter adapter;
    public TextView titleView;

    /**
     * Read from the "cate_id" extra, and 1 when the extra is absent.
     */
    public int cateId;
    /**
     * Paging cursor sent as last_id, starting at 0 for the first page. This class never changes
     * it, so its value at request time decides which page is asked for.
     */
    public int lastId = 0;
    public String cateName = "";
    public List<Knowledge> knowledges = new ArrayList<>();

    /**
     * 供外部监听器调用请求列表
     */
    public static void loadList(KnowledgeListActivity activity) {
        // Static bridge to the private requestList, for listeners that hold this activity.
        activity.requestList();
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        context = this;
        cateId = getIntent().getIntExtra("cate_id", 1);
        cateName = getIntent().getStringExtra("cate_name");
        // A missing extra becomes "", so showTitle and any later reader always get a non-null
        // name.
        if (cateName == null) {
            cateName = "";
        }

        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH lets a pull from either end reach the same refresh listener.
        scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
        scrollWrap.setOnRefreshListener(new KnowledgeListRefreshListener(KnowledgeListActivity.this));

        titleView = (TextView) findViewById(R.id.tv_title);

        knowListView = (ExpandableHeightListView) findViewById(R.id.lv_know);
        knowListView.setExpanded(true);
        adapter = new KnowledgeListAdapter(context, knowledges);
        knowListView.setAdapter(adapter);

        knowListView.setOnItemClickListener(new KnowledgeListItemClickListener(this));

        // Must come after titleView is found and cateName is read, since it uses both.
        showTitle();
    }

    /**
     * 请求列表项
     */
    private void requestList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // With no extras, the first request sends last_id "0" and cate_id "1".
        paramsMap.put("last_id", lastId + "");
        paramsMap.put("cate_id", cateId + "");

        ApiService client = new ApiClient(context);
        client.postUrl(paramsMap, "http://www.sample-app.example/API/index.php?r=knowledge/list",
                new KnowledgeListCallback(KnowledgeListActivity.this));
    }

    private void showTitle() {
        titleView.setText(cateName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_list);
        initViews();
        // Runs after initViews, so the adapter and list exist before any reply arrives.
        requestList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
