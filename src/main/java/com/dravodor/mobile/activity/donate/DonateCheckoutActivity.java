/*
 * Checkout for charity-sale items. On create it splits the ActivityUtils cart into selected and
 * unselected items and posts the selected ids to the server; the callback is given this activity.
 * refreshCheckout and onResume redraw the address, the product list and the total, which is the
 * sum of the selected items plus expressFee. Paying needs a saved address in AppState. submitOrder
 * posts the order, and startPayment or startDeferredPayment then request a payment token with a
 * trade number built from orderId. A static instance field and a Handler let code outside the
 * activity reach it while it is alive.
 */
package com.dravodor.mobile.activity.donate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.my.AddressListActivity;
import com.dravodor.mobile.bean.DonateProduct;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.bean.UserAddress;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PayTypeView;
import com.dravodor.mobile.view.price.PriceView;

import app.base.BaseActivity;
import app.adapter.DonateProductAdapter;
import app.api.ApiClient;
import app.config.AppState;
import app.donate.callback.AlipayCheckoutCallback;
import app.donate.callback.CheckoutCallback;
import app.donate.callback.CheckoutOrderCallback;
import app.donate.callback.CheckoutRefreshListener;
import app.donate.callback.PayResultHandler;
import app.donate.callback.WeixinCheckoutCallback;
import app.donate.callback.PaySuccessCallback;
import app.util.AppCatalogs;
import app.util.DonateCartUtils;
import app.util.UiUtil;
import app.manager.ActivityUtils;
import app.format.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 闲置义卖-结算界面.
 */
public class DonateCheckoutActivity extends BaseActivity implements View.OnClickListener {

    public final static int REQUEST_CODE_PAY = 1001;
    public final static int REQUEST_CODE_ADDRESS = 1002;
    /**
     * Set in initViews and cleared in onDestroy. If two instances exist, destroying either one
     * clears it.
     */
    public static DonateCheckoutActivity instance;
    public Context context;

    public DonateProductAdapter adapter;
    /**
     * Cleared and refilled in place by splitSelectedProducts; it is the list given to the adapter.
     */
    public List<DonateProduct> selectedProducts = new ArrayList<>();
    public List<DonateProduct> unselectedProducts = new ArrayList<>();
    public double totalPrice = 0;
    /**
     * Shipping fee, added to the total only when positive. It is not assigned in this class.
     */
    public int expressFee = 0;
    public String expressHint;
    public ExpandableHeightListView listView;

    public PriceView priceView;
    public TextView payButton;
    public TextView addressView;
    public TextView expressHintView;
    public TextView expressPriceView;
    public RelativeLayout headerLayout;
    public RelativeLayout addressLayout;
    public PayTypeView payTypeView;
    public UserInfo userInfo;
    /**
     * Used in trade numbers and in the pay-success check. It is not assigned in this class.
     */
    public int orderId;
    public PullToRefreshScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate_checkout);
        initViews();
        // The server request is made once, on create; onResume only redraws with the current
        // values.
        prepareCheckout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads AppState.userAddress every time the screen returns to the front.
        updateAddressView();
        updatePriceView();
    }

    private void initViews() {
        context = this;
        instance = this;
        userInfo = YMApplication.getInstance().getUserInfo();

        // 加入全部activity
        ActivityUtils.init(this);

        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        scrollView.setOnRefreshListener(new CheckoutRefreshListener(this));

        listView = (ExpandableHeightListView) findViewById(R.id.lv_product);
        listView.setExpanded(true);
        adapter = new DonateProductAdapter(context, selectedProducts);
        listView.setAdapter(adapter);

        payButton = (TextView) findViewById(R.id.btn_pay);
        payButton.setOnClickListener(this);

        priceView = (PriceView) findViewById(R.id.pv_price);
        addressView = (TextView) findViewById(R.id.tv_address);
        expressHintView = (TextView) findViewById(R.id.tv_express_hint);
        payTypeView = (PayTypeView) findViewById(R.id.pt_pay);
        expressPriceView = (TextView) findViewById(R.id.tv_express_price);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);

        addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
        addressLayout.setOnClickListener(this);
    }

    /**
     * 刷新结算界面
     */
    private void refreshCheckout() {
        headerLayout.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        updateAddressView();
        updatePriceView();
    }

    public static void startCheckout(DonateCheckoutActivity activity) {
        activity.prepareCheckout();
    }

    public static void reloadCheckout(DonateCheckoutActivity activity) {
        activity.refreshCheckout();
    }

    /**
     * 支付结果Handler
     */
    public static Handler getHandler(DonateCheckoutActivity activity) {
        return activity.handler;
    }

    // 处理支付结果的Handler
    public Handler handler = new PayResultHandler(this);

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_pay) {
            // 判断收货地址
            UserAddress userAddress = AppState.userAddress;
            // An address whose aid is 0 counts as no address.
            if (userAddress == null || userAddress.getAid() == 0) {
                UiUtil.showToast(context, "请填写收货地址");
                return;
            }
            // 提交订单
            submitOrder();
        } else if (id == R.id.rl_address) {
            // 选择收货地址
            startActivity(new Intent(context, AddressListActivity.class));
        }
    }

    /**
     * 更新地址显示
     */
    private void updateAddressView() {
        addressView.setText(AppCatalogs.formatAddress(AppState.userAddress));
    }

    /**
     * 更新价格显示
     */
    private void updatePriceView() {
        // With nothing selected, the total and fee views keep whatever they showed before.
        if (selectedProducts.size() == 0) {
            return;
        }
        // 计算总额
        totalPrice = DonateCartUtils.calculateSelectedTotal(selectedProducts);
        // 处理运费
        if (expressFee > 0) {
            // For example, items summing to 58.5 with expressFee 10 give a total of 68.5, and the
            // fee hint is shown.
            totalPrice += expressFee;
            expressHintView.setVisibility(View.VISIBLE);
            expressHintView.setText(expressHint);
        } else {
            expressHintView.setVisibility(View.GONE);
        }
        // The fee label is updated even when the fee is 0.
        expressPriceView.setText(PriceFormatter.format(expressFee));
        priceView.setPriceWithColor(totalPrice, 0); // 刷新总额
        // The wallet state gets the final total, fee included.
        payTypeView.setWalletState(true, totalPrice);
    }

    /**
     * 结算前拉取价格信息
     */
    private void prepareCheckout() {
        // Must run before joinProductIds, which reads selectedProducts.
        splitSelectedProducts();

        // 处理计算价格
        showLoading(getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        map.put("product_ids", joinProductIds());
        ApiClient apiService = new ApiClient(context);
        apiService.postUrl(map, "http://www.mall.example/API/index.php?r=donate/checkoutBefore", new CheckoutCallback(this));
    }

    /**
     * 拆分选择的商品和未选择的商品
     */
    private void splitSelectedProducts() {
        selectedProducts.clear();
        unselectedProducts.clear();
        // Items keep their cart order. unselectedProducts is filled but never read in this class.
        List<DonateProduct> products = ActivityUtils.getInstance().getCartProducts();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).isCart_select()) {
                selectedProducts.add(products.get(i));
            } else {
                unselectedProducts.add(products.get(i));
            }
        }
    }

    /**
     * 订单结算
     */
    private void submitOrder() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        // Sends the total last computed by updatePriceView, which includes expressFee when that is
        // positive.
        map.put("price_total", "" + totalPrice);
        map.put("price_express", "" + expressFee);
        // onClick checks the address before calling this, so userAddress is non-null on that path.
        map.put("aid", "" + AppState.userAddress.getAid());
        map.put("product_ids", joinProductIds());
        map.put("pay_type", "" + payTypeView.getPayType());
        ApiClient apiService = new ApiClient(context);
        apiService.postUrl(map, "http://www.mall.example/API/index.php?r=donate/checkout", new CheckoutOrderCallback(this));
    }

    /**
     * 提交结算时的商品ID列表以逗号隔开
     */
    private String joinProductIds() {
        // For example, pids 3, 8 and 15 give "3,8,15"; no selected items give an empty string.
        String ids = "";
        for (int i = 0; i < selectedProducts.size(); i++) {
            if (i > 0) {
                ids += ",";
            }
            ids += selectedProducts.get(i).getPid();
        }
        return ids;
    }

    /**
     * 支付成功验证.
     */
    public void checkPaySuccess() {
        HashMap<String, String> map = new HashMap<>();
        // Checks the order in orderId, which must already be set when this runs.
        map.put("oid", orderId + "");
        ApiClient apiService = new ApiClient(context);
        apiService.postUrl(map, "http://www.mall.example/API/index.php?r=donate/paySuccessCheck", new PaySuccessCallback(this));
    }

    public static void startPayment(DonateCheckoutActivity instance, Order order) {
        instance.payOrder(order);
    }

    private void payOrder(Order order) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pay_name", getPayName());
        map.put("total_fee", "" + order.getPrice_total());
        // Each call builds a new trade number, so paying the same order again sends a different
        // one.
        map.put("trade_no", createTradeNo());
        new ApiClient(context).alipayToken(map, new AlipayCheckoutCallback(this));
    }

    public static void startDeferredPayment(DonateCheckoutActivity instance, Order order) {
        instance.payOrderDeferred(order);
    }

    private void payOrderDeferred(Order order) {
        // The shared AppState.payFlowCode is set to 2 before the token request; the other payment
        // path does not set it here.
        AppState.payFlowCode = 2;
        HashMap<String, String> map = new HashMap<>();
        map.put("pay_name", getPayName());
        map.put("total_fee", "" + order.getPrice_total());
        map.put("trade_no", createTradeNo());
        new ApiClient(context).wxpayToken(map, new WeixinCheckoutCallback(this));
    }

    /**
     * 交易单号：订单ID_4_时间戳
     */
    private String createTradeNo() {
        // Built as orderId, underscore, 4, underscore, then the current epoch milliseconds; for
        // example, order 120 gives 120_4_ followed by the time.
        return orderId + "_" + 4 + "_" + System.currentTimeMillis();
    }

    /**
     * 支付名称构造.
     */
    private String getPayName() {
        return "购买闲置义卖商品";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
