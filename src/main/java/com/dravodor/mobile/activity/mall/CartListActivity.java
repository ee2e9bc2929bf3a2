/*
 * Shows the shopping cart stored by ActivityUtils, with its member-price total and a button that
 * moves on to checkout. initViews binds the views and wires CartAdapter and CartItemClickListener,
 * each built with this activity. Outside code redraws the screen through the static refreshCart.
 * onResume either goes to the success screen, when AppState.cartPaySuccess was set elsewhere, or
 * reloads the stored cart.
 */
package com.dravodor.mobile.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.CheckoutSuccActivity;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.view.PageEmptyView;
import com.dravodor.mobile.view.price.PriceView;

import app.adapter.CartAdapter;
import app.base.BaseActivity;
import app.config.AppState;
import app.mall.callback.CartItemActions;
import app.mall.callback.CartItemClickListener;
import app.util.CartUtils;
import app.manager.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class CartListActivity extends BaseActivity implements View.OnClickListener {
    public PullToRefreshListView listView;
    public Context context;
    public PriceView priceView;
    public CartAdapter adapter;
    public PageEmptyView emptyView;
    public TextView nextButton;
    public List<ProductInfo> products = new ArrayList<ProductInfo>();

    /**
     * Static entry for callers that hold only an activity reference, since refreshCartState is
     * private.
     */
    public static void refreshCart(CartListActivity activity) {
        activity.refreshCartState();
    }

    /**
     * The total is recomputed and the list redrawn before the list is saved back through
     * ActivityUtils, so the stored cart matches what is shown.
     */
    private void refreshCartState() {
        priceView.setPriceWithColor(CartUtils.calculateMemberTotal(products), 0);
        adapter.notifyDataSetChanged();
        ActivityUtils.getInstance().saveCartList(products);
        updateEmptyState();
    }

    private void initViews() {
        context = this;
        ActivityUtils.init(this);
        this.emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        priceView = (PriceView) findViewById(R.id.pv_price);
        // The stored cart replaces the initial empty list before the adapter is built, so the
        // adapter is given the stored list.
        products = ActivityUtils.getInstance().getCartList();
        adapter = new CartAdapter(this, products, new CartItemActions(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CartItemClickListener(this));
        priceView.setPriceWithColor(CartUtils.calculateMemberTotal(products), 0);
        nextButton = (TextView) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        updateEmptyState();
    }

    /**
     * Acts only when the cart is null or empty: it greys and disables the next button and shows
     * the empty view. A non-empty cart changes nothing here.
     */
    private void updateEmptyState() {
        if (products == null || products.size() == 0) {
            nextButton.setBackgroundColor(getResources().getColor(R.color.list_line));
            nextButton.setClickable(false);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "购物车空空如也");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                startActivity(new Intent(context, MallCheckoutActivity.class));
                // Closing the cart keeps it off the back stack once checkout opens.
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_cart);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppState.cartPaySuccess) {
            // The flag is cleared before navigating, so a later resume does not open the success
            // screen again.
            AppState.cartPaySuccess = false;
            startActivity(new Intent(context, CheckoutSuccActivity.class));
            finish();
        } else {
            products = ActivityUtils.getInstance().getCartList();
            adapter.notifyDataSetChanged();
        }
    }
}
