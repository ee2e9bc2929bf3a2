/*
 * Lists products in the category whose id arrives as the cid intent extra, fetched from the server
 * with a paging cursor. Pull-to-refresh is on at both ends. The refresh listener and the item
 * click listener are both built with this activity. Each request sends lastId and categoryId, so
 * any change to them between pages happens outside this class.
 */
package com.dravodor.mobile.activity.discount;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.adapter.ProductListAdapter;
import app.api.ApiClient;
import app.discount.coupon.CouponProductCallback;
import app.discount.coupon.CouponProductItemClickListener;
import app.discount.coupon.CouponProductRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 优惠券指定分类商品.
 */
public class CouponProductActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public ExpandableHeightListView listView;
    public ProductListAdapter adapter;
    public PullToRefreshScrollView scrollView;
    public List<ProductInfo> products = new ArrayList<>();
    /**
     * Category from the intent; 0 when the cid extra is missing.
     */
    public int categoryId;
    /**
     * Paging cursor sent as last_id. It starts at 0 and is not changed in this class.
     */
    public int lastId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_product);
        initViews();
        // Loads on create only; onResume does nothing extra, so returning to the screen does not
        // fetch again.
        loadProducts();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        context = this;
        categoryId = getIntent().getIntExtra("cid", 0);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new CouponProductRefreshListener(this));
        listView = (ExpandableHeightListView) findViewById(R.id.pro_listview);
        listView.setExpanded(true);
        adapter = new ProductListAdapter(context, products);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CouponProductItemClickListener(this));
    }

    private void loadProducts() {
        HashMap<String, String> map = new HashMap<>();
        // Both ints go out as decimal strings. For example, lastId 0 and categoryId 12 give
        // last_id "0" and cid "12".
        map.put("last_id", lastId + "");
        map.put("cid", categoryId + "");
        ApiClient apiService = new ApiClient(context);
        apiService.postUrl(map, "http://www.mall.example/API/index.php?r=coupon/product", new CouponProductCallback(this));
    }

    /**
     * Public static entry to the private loader for code that holds this activity.
     */
    public static void refreshProducts(CouponProductActivity activity) {
        activity.loadProducts();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }


}
