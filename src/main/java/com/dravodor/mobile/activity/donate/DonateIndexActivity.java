/*
 * Home page of the charity-sale section: a product list fetched from the server, with pull refresh
 * at both ends, plus buttons that lead to the category product list and the donation form. The
 * list request always sends category 1. The category button opens the product list with
 * sub-category 1 and a fixed title. The four category tiles only show a notice that they are not
 * yet open.
 */
package com.dravodor.mobile.activity.donate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DonateProduct;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.adapter.DonateProductListAdapter;
import app.api.ApiClient;
import app.donate.callback.IndexProductClickListener;
import app.donate.callback.IndexProductListCallback;
import app.donate.callback.ProductRefreshListener;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 闲置义卖-商城首页
 */
public class DonateIndexActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public List<DonateProduct> products = new ArrayList<>();
    public DonateProductListAdapter adapter;
    public ExpandableHeightListView listView;
    public PullToRefreshScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate_index);
        initViews();
        // Loaded only on create; there is no onResume override, so coming back keeps the current
        // list.
        loadProducts();
    }

    private void initViews() {
        context = this;

        // 商品列表
        listView = (ExpandableHeightListView) findViewById(R.id.lv_product);
        listView.setExpanded(true);
        adapter = new DonateProductListAdapter(context, products);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new IndexProductClickListener(this));

        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Pulling down and pulling up both go to the same refresh listener. The request built here
        // sends no paging value.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new ProductRefreshListener(this));

        // 事件
        findViewById(R.id.btn_category).setOnClickListener(this);
        findViewById(R.id.btn_my).setOnClickListener(this);
        findViewById(R.id.rl_cate_1).setOnClickListener(this);
        findViewById(R.id.rl_cate_2).setOnClickListener(this);
        findViewById(R.id.rl_cate_3).setOnClickListener(this);
        findViewById(R.id.rl_cate_4).setOnClickListener(this);
    }

    /**
     * 刷新商品列表.
     */
    public static void reloadProducts(DonateIndexActivity activity) {
        // Public static entry to the private loader for code that holds this activity.
        activity.loadProducts();
    }

    /**
     * 加载商品列表
     */
    private void loadProducts() {
        HashMap<String, String> map = new HashMap<>();
        // The category id is fixed at 1 and sent as a string.
        map.put("cate_id", "1");
        ApiClient apiService = new ApiClient(this);
        apiService.postUrl(map, "http://www.mall.example/API/index.php?r=donate/index", new IndexProductListCallback(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_category) {
            // 分类
            startActivity(new Intent(context, DonateProductListActivity.class)
                    .putExtra("cate_sub_id", 1).putExtra("cate_title", "中国文学"));
        } else if (id == R.id.rl_cate_1 || id == R.id.rl_cate_2
                || id == R.id.rl_cate_3 || id == R.id.rl_cate_4) {
            UiUtil.showToast(context, "即将开放");
        } else if (id == R.id.btn_my) {
            // 捐物提交
            startActivity(new Intent(context, DonateSubmitActivity.class));
        }
    }

}
