/*
 * Shows the breeder's detail configuration entries in a list inside a pull-to-refresh scroll view,
 * loading them from the server on create, on a pull and when a shared flag asks for it. Item
 * clicks and pulls go to listener classes that hold this activity, and the static reload gives
 * callbacks a way to start a new request.
 */
package com.dravodor.mobile.activity.breeder.info;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.BreederDetailConfig;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.breeder.listeners.ConfigItemClickListener;
import app.breeder.listeners.ConfigRefreshListener;
import app.breeder.listeners.BreederConfigCallback;
import app.base.BaseActivity;
import app.adapter.BreederDetailConfigAdapter;
import app.api.ApiClient;
import app.config.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BreederConfigActivity extends BaseActivity {

    public Context context;
    public BreederDetailConfigAdapter adapter;
    /**
     * The adapter is built over this list instance in initViews.
     */
    public List<BreederDetailConfig> configs = new ArrayList<>();

    public PullToRefreshScrollView refreshScrollView;
    public ExpandableHeightListView listView;

    /**
     * 供回调调用：重新加载配置列表
     */
    public static void reload(BreederConfigActivity activity) {
        // Starts a new request; the reply goes to BreederConfigCallback.
        activity.loadConfigs();
    }

    private void initViews() {
        context = this;

        listView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
        listView.setExpanded(true);
        adapter = new BreederDetailConfigAdapter(context, configs);

        listView.setAdapter(adapter);

        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Only a pull from the top starts a refresh.
        refreshScrollView.setOnRefreshListener(new ConfigRefreshListener(this));

        this.listView.setOnItemClickListener(new ConfigItemClickListener(this));
    }

    private void loadConfigs() {

        HashMap<String, String> params = new HashMap<>();
        // An empty parameter map is posted; BreederConfigCallback receives the reply.
        new ApiClient(this).postUrl(params, "https://www.breederhub.example/API/index.php?r=breeder/detailConfig", new BreederConfigCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_detail_config);
        initViews();
        loadConfigs();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is a shared static value. It is cleared before loading, so each time it is
        // raised causes one request, and a flag already set at first resume loads again right
        // after onCreate.
        if (AppState.needConfigRefresh) {
            AppState.needConfigRefresh = false;
            loadConfigs();
        }
    }
}
