/*
 * Lets the user pick add-on products for one pet before checkout. The pid and deposit type come
 * from the intent, and the product list for that pid is posted with PetBuyProductCallback. Outside
 * classes reach back through refreshProduct and refreshPrice. The next button copies the selected
 * products into the shared AppState.cartProducts. It then either returns RESULT_OK to the checkout
 * screen that opened this one, or starts PetBuyCheckoutActivity with the same pid and deposit
 * type.
 */
package com.dravodor.mobile.activity.dravodor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.price.PriceView;

import app.adapter.ProductSelectAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.config.AppState;
import app.pet.actions.PetBuyProductCallback;
import app.pet.actions.ProductItemClickListener;
import app.pet.actions.ProductScrollListener;
import app.util.CartUtils;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetBuyProductActivity extends BaseActivity implements View.OnClickListener{

    public ProductSelectAdapter productAdapter;
    public ExpandableHeightListView productList;
    public TextView descView, nextButton;
    public PriceView priceView;
    public PullToRefreshScrollView scrollView;
    public RelativeLayout headerLayout;

    public List<ProductInfo> products = new ArrayList<>();

    /**
     * 0 marks a pid missing from the intent.
     */
    public int pid = 0;
    public int depositType = 0;
    /**
     * True when opened from the checkout screen; it decides whether next returns a result or
     * starts checkout.
     */
    public boolean fromCheckout;


    public Context context;
    /**
     * Total of the selected products as computed by CartUtils; only updatePrice changes it.
     */
    public double totalPrice = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_petbuy);
        initViews();
        requestProduct();
    }

    private void initViews(){
        context = PetBuyProductActivity.this;
        pid = getIntent().getIntExtra("pid",0);
        depositType = getIntent().getIntExtra("deposit_type",0);
        if(pid == 0){
            UiUtil.showToast(context, "参数错误");
            finish();
        }
        fromCheckout = getIntent().getBooleanExtra("is_from_checkout", false);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        productList = (ExpandableHeightListView) findViewById(R.id.lv_product);
        descView = (TextView) findViewById(R.id.tv_des);
        priceView = (PriceView) findViewById(R.id.pv_price);
        nextButton = (TextView) findViewById(R.id.btn_next);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);

        scrollView.setOnRefreshListener(new ProductScrollListener(this));
        productList.setExpanded(true);
        productAdapter = new ProductSelectAdapter(this, products);
        productList.setAdapter(productAdapter);
        productList.setOnItemClickListener(new ProductItemClickListener(this));

        // Shows 0 until a selection triggers updatePrice.
        priceView.setPriceWithColor(0, 0);
        nextButton.setOnClickListener(this);
    }

    private void requestProduct(){
        //网络请求
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", "" + pid);
        ApiClient client = new ApiClient(PetBuyProductActivity.this);
        client.postUrl(params, "https://www.app-service.example/API/index.php?r=product/petBuy", new PetBuyProductCallback(this));
    }

    /**
     * Each value in the adapter's selected list is matched against product pids, and every match
     * is collected before totalling. For example, selected [12, 15] with product pids 12, 15 and
     * 20 totals the first two products.
     */
    private void updatePrice(){
        List<ProductInfo> selectedInfos = new ArrayList<>();
        for (int k = 0; k < productAdapter.getSelectedPositions().size(); k++) {
            for(int j=0; j < products.size(); j++) {
                if (products.get(j).getPid() == productAdapter.getSelectedPositions().get(k)) {
                    selectedInfos.add(products.get(j));
                }
            }
        }
        totalPrice = CartUtils.calculateTotal(selectedInfos);
        priceView.setPriceWithColor(totalPrice, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next:
                // Clearing first makes the cart hold only the current selection, in selection
                // order, and not products left from an earlier visit.
                AppState.cartProducts.clear();
                for (int k = 0; k < productAdapter.getSelectedPositions().size(); k++) {
                    for(int j=0; j < products.size(); j++) {
                        if (products.get(j).getPid() == productAdapter.getSelectedPositions().get(k)) {
                            AppState.cartProducts.add(products.get(j));
                        }
                    }
                }
                // The caller gets no data back; it reads the new selection from
                // AppState.cartProducts.
                if(fromCheckout){
                    //返回结算界面
                    setResult(Activity.RESULT_OK);
                    finish();
                }else {
                    // Only pid and deposit type go in the intent; the chosen products travel
                    // through AppState.cartProducts.
                    startActivity(new Intent(context, PetBuyCheckoutActivity.class)
                            .putExtra("pid", pid).putExtra("deposit_type",depositType));
                }
            break;
        }
    }

    /**
     * Static entry points let the listener and callback classes call the private request and price
     * methods.
     */
    public static void refreshProduct(PetBuyProductActivity activity){
        activity.requestProduct();
    }

    public static void refreshPrice(PetBuyProductActivity activity){
        activity.updatePrice();
    }
}
