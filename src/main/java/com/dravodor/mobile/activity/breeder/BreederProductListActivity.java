/*
 * Shows a pull-to-refresh list of mall products for one fixed category, with a cart badge showing
 * how many items are in the cart. onCreate inflates the layout and wires the views in initViews,
 * then requests the first page through loadProducts. BreederProductListCallback handles the server
 * reply and receives this activity. Pulls in either direction go to
 * BreederProductListRefreshListener, which can call loadProducts through reloadProducts. The badge
 * is recomputed in onResume, so cart changes made on other screens show up when the user returns.
 */
package com.dravodor.mobile.activity.breeder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.mall.CartListActivity;
import com.dravodor.mobile.activity.mall.MallSearchActivity;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.breeder.callback.BreederProductListRefreshListener;
import app.breeder.callback.BreederProductItemClickListener;
import app.breeder.callback.BreederProductListCallback;
import app.base.BaseActivity;
import app.adapter.ProductListAdapter;
import app.api.ApiClient;
import app.manager.ActivityUtils;
import app.util.CartUtils;
import app.util.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BreederProductListActivity extends BaseActivity implements View.OnClickListener {

    public Context context;

    public ExpandableHeightListView productListView;
    public ProductListAdapter productAdapter;
    /**
     * Handed to ProductListAdapter in initViews as its data. It starts empty, so the list shows
     * nothing until a reply is handled.
     */
    public List<ProductInfo> products = new ArrayList<>();

    public int cateId;
    /**
     * Sent as last_id on every request. This class never assigns it, so it stays 0 unless other
     * code holding the activity changes it.
     */
    public int lastId;

    public PullToRefreshScrollView scrollView;

    public TextView cartCountView;
    public RelativeLayout cartLayout;
    public UserInfo user;
    public TextView titleView;




    // Gives the list's listeners and callbacks access to loadProducts().
    public static void reloadProducts(BreederProductListActivity activity) {
        activity.loadProducts();
    }



    private void initViews() {
        context = this;
        ActivityUtils.init(context);
        user = YMApplication.getInstance().getUserInfo();
        // The category sent with every request is fixed here and is not read from the intent.
        cateId = 11;


        scrollView = (PullToRefreshScrollView)findViewById(R.id.scroll_wrap);
        // BOTH enables pull-down and pull-up, and both gestures reach the same refresh listener.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new BreederProductListRefreshListener(this));
        cartCountView = (TextView)findViewById(R.id.tv_cart_msg);
        cartLayout = (RelativeLayout)findViewById(R.id.rl_cart);
        titleView = (TextView)findViewById(R.id.tv_title);


        productListView = (ExpandableHeightListView) findViewById(R.id.pro_listview);
        productListView.setExpanded(true);
        productAdapter = new ProductListAdapter(context, products);
        productListView.setAdapter(productAdapter);
        productListView.setOnItemClickListener(new BreederProductItemClickListener(this));
        cartCountView.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
    }


    private void updateCartCount() {
        List items = ActivityUtils.getInstance().getCartList();
        // A missing or empty cart hides the badge, so a badge reading 0 is never shown.
        if (items == null || items.size() == 0) {
            cartCountView.setVisibility(View.GONE);
        }else{
            cartCountView.setVisibility(View.VISIBLE);
            // Appending "" forces the String overload of setText. Passing a bare int would be read
            // as a string resource id.
            cartCountView.setText(CartUtils.totalCount(items) + "");
        }
    }

    private void loadProducts() {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("last_id", "" + lastId);
        param.put("cate_id", "" + cateId);
        ApiClient client = new ApiClient(this.context);
        // The reply goes to BreederProductListCallback, which is given this activity so it can
        // update the list and views.
        client.postUrl(param, "http://www.backend.example/API/index.php?r=mall/productList", new BreederProductListCallback(this));
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if(vId == R.id.rl_search){
            startActivity(new Intent(this.context, MallSearchActivity.class));
            this.finish();
        }else if(vId == R.id.rl_cart){
            // A guest is sent to login or registration instead, and the return keeps
            // CartListActivity from opening.
            if (!YMApplication.getInstance().isLoggedIn()) {
                Navigator.openLoginOrRegInfo(this.context);
                return;
            }

            startActivity(new Intent(this.context, CartListActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_product_list);
        // initViews must run first because loadProducts builds its ApiClient from the context that
        // initViews assigns.
        initViews();
        loadProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done on every resume, not only at creation, so coming back from the cart or another
        // screen shows the current count.
        updateCartCount();
    }
}
