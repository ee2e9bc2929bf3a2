/*
 * Shows mall products for one category or one search keyword, with a category filter grid above
 * the list and a cart badge. onCreate reads cate_id and keyword from the launching Intent in
 * initViews and wires the grid, list and pull-to-refresh view to listener objects that hold this
 * activity. It then posts the first list request, whose response goes to MallProductListCallback.
 * Those listeners reach the private methods through the static loadProductList, refreshTitle and
 * refreshCategories bridges, and they read the public fields such as cateId, keyword and lastId
 * directly. onResume recounts the cart badge every time the screen returns.
 */
package com.dravodor.mobile.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.MallCategory;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandGridView;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.mall.callback.MallProductListCallback;
import app.mall.callback.MallProductListCategoryClickListener;
import app.mall.callback.MallProductListItemClickListener;
import app.mall.callback.MallProductListRefreshListener;
import app.adapter.MallCategoryFilterAdapter;
import app.adapter.ProductListAdapter;
import app.api.ApiClient;
import app.util.AppCatalogs;
import app.util.CartUtils;
import app.util.Navigator;
import app.manager.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品列表
 */
public class MallProductListActivity extends BaseActivity implements
        View.OnClickListener {

    public Context context;
    // 商城分类列表
    public ExpandGridView categoryGrid;
    /**
     * Replaced in initViews by AppCatalogs.getMallFilterCategories() before categoryAdapter is
     * built from it.
     */
    public List<MallCategory> categories = new ArrayList<>();
    public MallCategoryFilterAdapter categoryAdapter;

    public TextView titleView;
    // 显示搜索入口
    public RelativeLayout searchLayout;

    // 购物车消息数量
    public TextView cartMsgView;

    // 购物车按钮
    public RelativeLayout cartLayout;

    // 当前选中的分类ID
    public int cateId;
    public ExpandableHeightListView productListView;
    public ProductListAdapter productAdapter;
    public List<ProductInfo> products = new ArrayList<>();
    public UserInfo userInfo;

    public PageEmptyView searchEmptyView;
    public PullToRefreshScrollView refreshScrollView;

    // 请求列表时传入的 last_id
    public int lastId;

    // 用于搜索
    public String keyword = "";

    // 供监听器调用
    public static void loadProductList(MallProductListActivity activity) {
        // Each request uses the current lastId, cateId and keyword fields, so a caller must set
        // those fields before it calls this.
        activity.fetchProductList();
    }

    public static void refreshTitle(MallProductListActivity activity) {
        activity.updateTitle();
    }

    public static void refreshCategories(MallProductListActivity activity) {
        activity.refreshCategoryGrid();
    }

    /**
     * Must run after setContentView, because every findViewById here depends on that layout;
     * context is assigned first because ActivityUtils.init and both adapters take it.
     */
    private void initViews() {
        context = this;
        ActivityUtils.init(context);
        userInfo = YMApplication.getInstance().getUserInfo();
        // A missing extra gives 0, and that 0 is still sent as cate_id whenever there is no
        // keyword.
        cateId = getIntent().getIntExtra("cate_id", 0);
        keyword = getIntent().getStringExtra("keyword");
        // getStringExtra gives null when the extra is absent, so keyword is set to "" instead;
        // fetchProductList and updateTitle call keyword.equals without a null check.
        if (keyword == null) {
            keyword = "";
        }

        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        searchEmptyView = (PageEmptyView) findViewById(R.id.pe_search);

        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH enables pulling from the top and from the bottom; MallProductListRefreshListener
        // decides what each gesture does.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView
                .setOnRefreshListener(new MallProductListRefreshListener(this));

        cartMsgView = (TextView) findViewById(R.id.tv_cart_msg);
        cartLayout = (RelativeLayout) findViewById(R.id.rl_cart);

        categoryGrid = (ExpandGridView) findViewById(R.id.cate_gridview);
        categories = AppCatalogs.getMallFilterCategories();
        categoryAdapter = new MallCategoryFilterAdapter(context, categories);
        categoryGrid.setAdapter(categoryAdapter);
        // Highlights the grid cell that matches the cateId taken from the Intent.
        refreshCategoryGrid();

        categoryGrid
                .setOnItemClickListener(new MallProductListCategoryClickListener(this));

        titleView = (TextView) findViewById(R.id.tv_title);
        productListView = (ExpandableHeightListView) findViewById(R.id.pro_listview);
        productListView.setExpanded(true);

        productAdapter = new ProductListAdapter(context, products);
        productListView.setAdapter(productAdapter);
        productListView
                .setOnItemClickListener(new MallProductListItemClickListener(
                        this));

        searchLayout.setOnClickListener(this);
        cartMsgView.setOnClickListener(this);
        cartLayout.setOnClickListener(this);

        // Sets the title once here; listeners can redo it later through refreshTitle.
        updateTitle();
    }

    /**
     * 刷新购物车消息数量
     */
    private void updateCartMessage() {
        List carts = ActivityUtils.getInstance().getCartList();
        // A null cart list and an empty one both hide the badge. Otherwise the badge shows
        // CartUtils.totalCount of the list rather than carts.size().
        if (carts == null || carts.size() == 0) {
            cartMsgView.setVisibility(View.GONE);
        } else {
            cartMsgView.setVisibility(View.VISIBLE);
            cartMsgView.setText("" + CartUtils.totalCount(carts));
        }
    }

    private void refreshCategoryGrid() {
        // setSelectedCid does not redraw the grid on its own; the grid shows the new selection
        // only after notifyDataSetChanged.
        categoryAdapter.setSelectedCid(cateId);
        categoryAdapter.notifyDataSetChanged();
    }

    private void fetchProductList() {

        HashMap<String, String> params = new HashMap<String, String>();

        // lastId goes out on every request. It starts at 0 unless a listener or callback has
        // changed it.
        params.put("last_id", "" + lastId);

        // Either cate_id or keyword is sent, never both. For example, keyword "tea" sends last_id
        // and keyword=tea, while an empty keyword with cateId 5 sends last_id=0 and cate_id=5.
        if (keyword.equals("")) {
            // 没有关键字的时候，使用分类搜索
            params.put("cate_id", "" + cateId);
        } else {
            // 有关键字以关键字为主，分类无效
            params.put("keyword", keyword);
        }
        String url = "http://www.shop.example/API/index.php?r=mall/productList";
        ApiClient apiClient = new ApiClient(context);
        // Nothing is returned here; the response is handled by MallProductListCallback, which is
        // given this activity.
        apiClient.postUrl(params, url, new MallProductListCallback(this));

    }

    private void updateTitle() {
        // With an empty keyword the title is blanked, so browsing by category shows no title text.
        if (!keyword.equals("")) {
            titleView.setText(keyword);
        } else {
            titleView.setText("");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rl_cart:

            // A guest is sent to login or registration, and the cart screen is not opened.
            if (!YMApplication.getInstance().isLoggedIn()) {
                Navigator.openLoginOrRegInfo(
                        context);
                return;
            }

            startActivity(new Intent(context, CartListActivity.class));
            break;

        case R.id.rl_search:
            startActivity(new Intent(context, MallSearchActivity.class));
            // Finishing here keeps list screens from stacking up, because MallSearchActivity opens
            // a fresh MallProductListActivity for each new search.
            finish();
            break;

        default:
            break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_prolist);
        initViews();
        // The first load uses the cate_id or keyword from the Intent, with lastId still at its
        // default of 0.
        fetchProductList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is recounted on every resume, so changes made in the cart screen show up on
        // return.
        updateCartMessage();
    }

}
