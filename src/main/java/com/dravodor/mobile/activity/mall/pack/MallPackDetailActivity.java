/*
 * Shows one mall pack, looked up either by product id or by pack mark from the launching Intent,
 * and hands it on to checkout. onCreate binds the views and then sends the packInfo request, whose
 * callback is bound to this activity and reaches back through the static helpers to reload or
 * redraw. The fields pack, product and packType are public and are not assigned in this file. So
 * bindPackView needs pack already set, and the checkout button does nothing until product is set.
 * Checkout gets the product through AppState rather than through the Intent.
 */
package com.dravodor.mobile.activity.mall.pack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.mall.MallCheckoutActivity;
import com.dravodor.mobile.bean.MallPack;
import com.dravodor.mobile.bean.MallPackProduct;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.price.PriceView;

import app.base.BaseActivity;
import app.adapter.MallPackProductAdapter;
import app.api.ApiClient;
import app.config.AppState;
import mall.pack.PackDetailCallback;
import mall.pack.PackDetailRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MallPackDetailActivity extends BaseActivity implements View.OnClickListener {

    public Context context;

    public int packType;
    public int productId;
    public String packMark;

    public List<MallPackProduct> products = new ArrayList<>();
    public MallPackProductAdapter productAdapter;
    public MallPack pack;
    public ProductInfo product;

    public PullToRefreshScrollView scrollWrap;
    public ExpandableHeightListView productList;
    public TextView pageTitle;
    public TextView description;
    public PriceView priceView;
    public TextView nextButton;
    public RelativeLayout header;

    // Lets the refresh listener and request callback reload the pack info.
    public static void loadPackInfo(MallPackDetailActivity activity) {
        activity.fetchPackInfo();
    }

    // Lets the request callback show the loaded pack.
    public static void showPackInfo(MallPackDetailActivity activity) {
        activity.bindPackView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_pack);
        initViews();
        fetchPackInfo();
    }

    private void initViews() {
        context = this;
        // A missing extra gives 0, which makes fetchPackInfo fall back to the pack mark.
        productId = getIntent().getIntExtra("product_id", 0);
        packMark = getIntent().getStringExtra("pack_mark");
        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        productList = (ExpandableHeightListView) findViewById(R.id.lv_product);
        pageTitle = (TextView) findViewById(R.id.tv_page_title);
        description = (TextView) findViewById(R.id.tv_des);
        priceView = (PriceView) findViewById(R.id.pv_price);
        nextButton = (TextView) findViewById(R.id.btn_next);
        header = (RelativeLayout) findViewById(R.id.rl_header);

        scrollWrap.setOnRefreshListener(new PackDetailRefreshListener(this));

        productList.setExpanded(true);
        // The adapter is handed the products field itself rather than a new list.
        productAdapter = new MallPackProductAdapter(this, products);
        productList.setAdapter(productAdapter);

        // The price starts at zero with no countdown until bindPackView puts in the pack's price.
        priceView.setNumberWithCountdownText(0.0, 0);
        nextButton.setOnClickListener(this);
    }

    private void fetchPackInfo() {
        HashMap<String, String> data = new HashMap<>();
        // A positive product id wins: an Intent with product_id 12 sends only product_id=12 and
        // ignores any pack mark. With id 0 the pack mark is sent instead, and it is null if that
        // extra was absent.
        if (productId > 0) {
            data.put("product_id", "" + productId);
        } else {
            data.put("pack_mark", packMark);
        }
        // A new client and a new callback are made on every call, so each refresh is a separate
        // request bound to this activity.
        new ApiClient(this).postUrl(data, "http://www.shop.example/API/index.php?r=mall/packInfo", new PackDetailCallback(this));
    }


    private void bindPackView() {
        // Requires pack to be non-null. The zero second argument matches the value used at
        // start-up.
        priceView.setNumberWithCountdownText(pack.getPrice(), 0);
        pageTitle.setText(pack.getName());
        description.setText(pack.getDescription());
        // The header stays hidden until the first bind.
        header.setVisibility(View.VISIBLE);
        // Only a type 1 pack that is marked buy-once is locked: the button stops taking clicks,
        // turns grey and shows a fixed notice. Nothing here turns it back on, so a locked button
        // stays locked for the life of this activity.
        if (packType == 1 && pack.getIs_once() == 1) {
            nextButton.setClickable(false);
            nextButton.setBackgroundColor(getResources().getColor(R.color.grey_more));
            nextButton.setText("限购一份，您已购买");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Checkout reads the product from AppState rather than from the Intent, so product
                // must be set before the button is tapped. A tap before the pack loads is
                // ignored.
                if (product == null) {
                    break;
                }
                product.setCount(1);
                AppState.productInfo = product;
                // The is_pack extra tells checkout that this is a pack purchase. finish removes
                // this screen, so going back from checkout does not land here.
                startActivity(new Intent(context, MallCheckoutActivity.class).putExtra("is_pack", true));
                finish();
                break;
            default:
                break;
        }
    }

}
