/*
 * Lists bargain products fetched from the server inside a pull-to-refresh scroll view. onCreate
 * binds the views and then posts one request with no parameters. The response goes to
 * BargainListCallback, which is given this activity. A pull in either direction goes to
 * BargainRefreshListener, and reloadBargainList is the static way to run the fetch again.
 */
package com.dravodor.mobile.activity.mall;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ProductBargainItem;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.adapter.BargainListAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.mall.callback.BargainListCallback;
import app.mall.callback.BargainRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MallBargainListActivity extends BaseActivity implements View.OnClickListener {
    public List<ProductBargainItem> bargainItems = new ArrayList<ProductBargainItem>();
    public PullToRefreshScrollView scrollView;
    public Context context;
    public BargainListAdapter adapter;
    public ExpandableHeightListView listView;
    public TextView titleView;

    /**
     * Static wrapper so callback classes can start the private fetch.
     */
    public static void reloadBargainList(MallBargainListActivity activity) {
        activity.fetchBargainList();
    }

    private void initViews() {
        context = this;
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH lets the user pull down from the top and also pull up from the bottom.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new BargainRefreshListener(this));
        titleView = (TextView) findViewById(R.id.tv_title);
        listView = (ExpandableHeightListView) findViewById(R.id.pro_listview);
        // The list is nested in the scroll view, so expanded mode is switched on before the
        // adapter is attached.
        listView.setExpanded(true);
        // The adapter is handed the bargainItems field, which starts as an empty list.
        adapter = new BargainListAdapter(context, bargainItems);
        listView.setAdapter(adapter);
    }

    private void fetchBargainList() {
        // The map stays empty, so the request carries no filters or paging values.
        HashMap<String, String> params = new HashMap<String, String>();
        new ApiClient(context).postUrl(params, "http://www.mallapp.example/API/index.php?r=mall/bargainList", new BargainListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_barlist);
        initViews();
        fetchBargainList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
