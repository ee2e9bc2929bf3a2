/*
 * Shows shipping tracking for an order: the courier name, the tracking number and a list of
 * tracking entries. Nothing is fetched here; everything is read from AppState.orderExpress, which
 * must be set before this screen opens. If it is null, a toast is shown and the activity closes.
 * initViews must run before loadExpress, because loadExpress fills the adapter and text views that
 * initViews creates.
 */
package com.dravodor.mobile.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.bean.OrderExpressItem;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.adapter.OrderExpressAdapter;
import app.util.UiUtil;
import app.config.AppState;

import java.util.ArrayList;
import java.util.List;

public class OrderExpressActivity extends BaseActivity {

    public Order order;
    public Context context;
    public TextView companyText;
    public TextView expressNumberText;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView expressList;
    public int unusedCount;

    /**
     * Held by expressAdapter; loadExpress refills this same list in place.
     */
    public List<OrderExpressItem> expressItems = new ArrayList<OrderExpressItem>();

    public OrderExpressAdapter expressAdapter;

    private void initViews() {
        context = this;

        expressList = (ExpandableHeightListView) findViewById(R.id.lv_express);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);

        companyText = (TextView) findViewById(R.id.tv_express_com);
        expressNumberText = (TextView) findViewById(R.id.tv_express_number);

        expressList.setExpanded(true);

        expressAdapter = new OrderExpressAdapter(context, expressItems);
        expressList.setAdapter(expressAdapter);
    }

    private void loadExpress() {
        order = AppState.order;

        // Checked before any view is touched, so a missing record never leaves a half-filled
        // screen; the return is needed because finish does not stop this method.
        if (AppState.orderExpress == null) {
            UiUtil.showToast(context, "订单信息错误");
            finish();
            return;
        }

        expressItems.clear();
        // Clearing and refilling the list, rather than assigning a new one, keeps the reference
        // the adapter was built with.
        expressItems.addAll(AppState.orderExpress.getExpress_detail_list());
        expressAdapter.notifyDataSetChanged();

        companyText.setText(AppState.orderExpress.getExpress_com());
        // The tracking number is shown after a fixed label prefix.
        expressNumberText.setText("单号：" + AppState.orderExpress.getExpress_number());

        // Set the focus to the company TextView
        companyText.setFocusable(true);
        companyText.setFocusableInTouchMode(true);
        companyText.requestFocus();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_order_express);
        initViews();
        loadExpress();
    }
}
