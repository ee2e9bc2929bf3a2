/*
 * Shows the user's coupons in one of two modes, chosen from a boolean extra on the launching
 * intent. Opened from checkout, it shows the coupon list saved in AppState, turns pull-to-refresh
 * off and makes rows clickable. Otherwise it turns on pull-down refresh and fetches the list from
 * the server. The adapter is built over the coupons list, so whatever fills that list must call
 * notifyDataSetChanged for the rows to change.
 */
package com.dravodor.mobile.activity.discount;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CouponInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.adapter.CouponAdapter;
import app.api.ApiClient;
import app.config.AppState;
import app.client.core.activity.discount.CouponItemClickListener;
import app.discount.coupon.CouponListCallback;
import app.discount.coupon.CouponListRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 优惠券列表.
 */
public class CouponListActivity extends BaseActivity {

    public Context context;

    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView listView;
    public CouponAdapter adapter;
    public PageEmptyView emptyView;
    /**
     * Starts empty and is the list given to the adapter; in checkout mode it is filled from
     * AppState before the first draw.
     */
    public List<CouponInfo> coupons = new ArrayList<>();
    /**
     * True only when the intent carried is_from_checkout. It decides the title, the refresh mode,
     * whether the enter button shows and where the data comes from.
     */
    public boolean fromCheckout = false;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        context = this;
        titleView = (TextView) findViewById(R.id.page_title);

        // 从结算界面跳转过来
        fromCheckout = getIntent().getBooleanExtra("is_from_checkout", false);

        // 设置标题头
        if (fromCheckout) {
            titleView.setText("可用优惠券");
        } else {
            titleView.setText("我的优惠券");
        }

        listView = (ExpandableHeightListView) findViewById(R.id.listview);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        listView.setExpanded(true);
        adapter = new CouponAdapter(this, coupons);
        // The per-row enter button is shown only in checkout mode.
        adapter.setShowEnterButton(fromCheckout);
        listView.setAdapter(adapter);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        if (fromCheckout) {
            // The checkout list is a saved snapshot, so pulling to refresh is turned off rather
            // than re-fetching.
            scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
            // 从结算界面过来，使用已保存的可用优惠券列表
            List<CouponInfo> items = AppState.couponList;
            // Only a null saved list shows the empty page and hides the list. A non-null empty
            // list takes this branch and shows no rows and no empty message.
            if (items != null) {
                coupons.addAll(items);
                adapter.notifyDataSetChanged();
            } else {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setData("没有可用优惠券");
                listView.setVisibility(View.GONE);
            }
            // Only checkout mode sets an item click listener; the normal mode registers none here.
            listView.setOnItemClickListener(new CouponItemClickListener(this));
        } else {
            scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            scrollView.setOnRefreshListener(new CouponListRefreshListener(this));
            // First fetch on create. Later fetches go through refreshCoupons.
            loadCoupons();
        }
    }

    /**
     * 加载优惠券列表
     */
    private void loadCoupons() {
        // The coupon request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        ApiClient apiService = new ApiClient(this);
        apiService.postUrl(map, "http://www.mall.example/API/index.php?r=coupon/index", new CouponListCallback(this));
    }

    /**
     * Public static entry to the private loader, so code holding the activity can run the fetch
     * again.
     */
    public static void refreshCoupons(CouponListActivity activity) {
        activity.loadCoupons();
    }

    @Override
    public void back(View view) {
        finish();
    }

}
