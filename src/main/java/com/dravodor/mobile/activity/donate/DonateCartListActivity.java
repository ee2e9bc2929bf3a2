/*
 * Shows the charity-sale cart held by ActivityUtils, with the total of the selected items and a
 * checkout button. The product list is read from ActivityUtils on create and on every resume.
 * updateCart recomputes the total, redraws the rows and writes the list back. If AppState reports
 * a finished checkout, resuming opens the success screen and closes the cart instead of reloading.
 */
package com.dravodor.mobile.activity.donate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.CheckoutSuccActivity;
import com.dravodor.mobile.bean.DonateProduct;
import com.dravodor.mobile.view.PageEmptyView;
import com.dravodor.mobile.view.price.PriceView;

import app.base.BaseActivity;
import app.adapter.DonateCartAdapter;
import app.config.AppState;
import app.donate.callback.CartItemActionListener;
import app.donate.callback.CartItemClickListener;
import app.util.DonateCartUtils;
import app.manager.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 闲置义卖-购物车列表.
 */
public class DonateCartListActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public PullToRefreshListView listView;
    public DonateCartAdapter adapter;
    /**
     * Replaced on resume by the list that ActivityUtils returns, and handed to the adapter again
     * through setProducts.
     */
    public List<DonateProduct> products = new ArrayList<>();
    public PageEmptyView emptyView;
    public TextView checkoutButton;
    public PriceView priceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_cart);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 结算完成后跳转到成功页面
        if (AppState.checkoutDone) {
            // The flag is cleared before navigating, so each finished checkout opens the success
            // screen once.
            AppState.checkoutDone = false;
            startActivity(new Intent(context, CheckoutSuccActivity.class));
            finish();
        } else {
            // 浏览列表后刷新
            products = ActivityUtils.getInstance().getCartProducts();
            // Needed because products now refers to a new list object.
            adapter.setProducts(products);
            adapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        context = this;
        // ActivityUtils is initialised with this activity before getInstance is used to read the
        // cart.
        ActivityUtils.init(this);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        priceView = (PriceView) findViewById(R.id.pv_price);
        products = ActivityUtils.getInstance().getCartProducts();
        adapter = new DonateCartAdapter(this, products, new CartItemActionListener(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CartItemClickListener(this));
        priceView.setPriceWithColor(DonateCartUtils.calculateSelectedTotal(products), 0);
        // 去结算
        checkoutButton = (TextView) findViewById(R.id.btn_next);
        checkoutButton.setOnClickListener(this);
        showEmptyState();
    }

    /**
     * 显示空状态视图
     */
    private void showEmptyState() {
        // Works one way only: it greys out and disables the checkout button and shows the empty
        // page, and nothing in this class undoes that.
        if (products == null || products.size() == 0) {
            checkoutButton.setBackgroundColor(getResources().getColor(R.color.list_line));
            checkoutButton.setClickable(false);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "购物车空空如也");
        }
    }

    /**
     * 购物车列表更新
     */
    public static void refreshCart(DonateCartListActivity activity) {
        activity.updateCart();
    }

    /**
     * 购物车列表更新
     */
    private void updateCart() {
        priceView.setPriceWithColor(DonateCartUtils.calculateSelectedTotal(products), 0);

        adapter.notifyDataSetChanged();
        // Saving writes the edited list back to ActivityUtils. The checkout screen reads its
        // selections from there.
        ActivityUtils.getInstance().saveCartProducts(products);

        // 空展示
        showEmptyState();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_next) {
            startActivity(new Intent(context, DonateCheckoutActivity.class));
            // The cart closes on checkout; the checkout screen takes its items from ActivityUtils,
            // not from this activity.
            finish();
        }
    }

}
