/*
 * Lets the user choose which products of the current order to refund and returns the choice to the
 * calling screen. Each product of AppState.order is wrapped in a new OrderProduct and shown
 * through an adapter, and the running total of selected count times price updates through
 * refreshTotalPrice. On Next it returns RESULT_OK with the total and two comma-joined strings of
 * ids and counts that line up item by item.
 */
package com.dravodor.mobile.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.OrderProduct;

import app.base.BaseActivity;
import app.order.callback.RefundProductListener;
import app.adapter.OrderRefundProductAdapter;
import app.format.PriceFormatter;
import app.manager.ActivityUtils;
import app.util.UiUtil;
import app.config.AppState;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundProductActivity extends BaseActivity implements View.OnClickListener{
    public Context context;
    public PullToRefreshListView listView;
    public List<OrderProduct> products = new ArrayList<>();
    public OrderRefundProductAdapter productAdapter;

    public TextView priceText, nextButton;
    public double totalPrice = 0;

    /**
     * Static entry so classes outside this one can recompute the total after a selection changes.
     */
    public static void refreshTotalPrice(OrderRefundProductActivity activity) {
        activity.updateTotalPrice();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund_product);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(){
        context = this;
        ActivityUtils.init(this);

        listView = (PullToRefreshListView) findViewById(R.id.listview);
        priceText = (TextView) findViewById(R.id.tv_price);

        for (int i = 0; i < AppState.order.getProduct_list().size(); i++){
            products.add(new OrderProduct(AppState.order.getProduct_list().get(i)));
        }

        productAdapter = new OrderRefundProductAdapter(this, products, new RefundProductListener(this));
        listView.setAdapter(productAdapter);

        nextButton = (TextView) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        updateNextButtonState();
        updateTotalPrice();
    }

    /**
     * Only disables the button; it is never enabled again here.
     */
    private void updateNextButtonState(){
        if (products == null || products.size() == 0){//无退款商品无需提交
            nextButton.setBackgroundColor(getResources().getColor(R.color.list_line));
            nextButton.setClickable(false);
        }
    }

    /**
     * Sums count times price over selected items, e.g. 2 at 30 and 1 at 15 gives 75, then
     * refreshes the list.
     */
    private void updateTotalPrice(){
        totalPrice = 0;

        for (int i = 0; i < products.size(); i++){
            if (products.get(i).isIs_select()){
                totalPrice += products.get(i).getCount() * products.get(i).getPrice();
            }
        }

        priceText.setText(PriceFormatter.format(totalPrice));
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next:
                // A zero total blocks returning, so the caller never receives an empty selection
                // through this button.
                if (totalPrice == 0){
                    UiUtil.showToast(context, "请选择退款商品");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("refund_price", totalPrice);

                intent.putExtra("refund_product_opids", buildOpidsString());
                intent.putExtra("refund_product_counts", buildCountsString());

                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Uses the same filter and order as buildCountsString, so the i-th id matches the i-th count,
     * e.g. "11,12" with "2,1".
     */
    private String buildOpidsString(){
        String opids = "";

        for (int i = 0; i < products.size(); i++){
            if (!products.get(i).isIs_select()){
                continue;
            }

            if (!opids.equals("")){
                opids += ",";
            }

            opids += products.get(i).getOpid();
        }

        return opids;
    }

    private String buildCountsString(){
        String counts = "";

        for (int i = 0; i < products.size(); i++){
            if (!products.get(i).isIs_select()){
                continue;
            }

            if (!counts.equals("")){
                counts += ",";
            }

            counts += products.get(i).getCount();
        }

        return counts;
    }
}
