/*
 * Prepares and pays for a shop order. With the is_pay, is_recipe or is_pack extra, the order is
 * the single AppState.productInfo; otherwise it is the cart entries marked selected. onCreate runs
 * initViews and then requestCheckoutBefore, whose reply goes to CheckoutCallback; that callback
 * can come back through the static trigger methods. Pay checks for an address, then submitOrder
 * posts comma-joined per-product fields to CheckoutOrderCallback, which can start wallet, app or
 * web payment through the triggerPayBy methods. A static instance field and MallPayResultHandler
 * let other code reach the activity while it lives.
 */
package com.dravodor.mobile.activity.mall;

import android.app.Activity;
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
import com.dravodor.mobile.activity.discount.CouponListActivity;
import com.dravodor.mobile.activity.my.AddressListActivity;
import com.dravodor.mobile.bean.CouponInfo;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PayTypeView;
import com.dravodor.mobile.view.price.PriceView;

import app.adapter.CheckoutProductAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.config.AppState;
import app.mall.callback.AlipayCallback;
import app.mall.callback.CheckoutCallback;
import app.mall.callback.WalletPayCallback;
import app.mall.callback.CheckoutOrderCallback;
import app.mall.callback.CheckoutPayCallback;
import app.mall.callback.CheckoutRefreshListener;
import app.mall.callback.MallPayResultHandler;
import app.mall.callback.PayCallback;
import app.util.AppCatalogs;
import app.util.CartUtils;
import app.util.UiUtil;
import app.manager.ActivityUtils;
import app.format.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MallCheckoutActivity extends BaseActivity implements View.OnClickListener {
    public Context context;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView productListView;
    public List<ProductInfo> selectedProducts = new ArrayList<ProductInfo>();
    public List<ProductInfo> unselectedProducts = new ArrayList<ProductInfo>();
    public List<CouponInfo> coupons = new ArrayList<CouponInfo>();
    public TextView addressText;
    public TextView payButton;
    public PriceView priceView;
    public RelativeLayout addressLayout;
    public TextView expressHintText;
    public TextView expressPriceText;
    public TextView couponPriceText;
    public TextView couponNoText;
    public RelativeLayout couponLayout;
    public PayTypeView payTypeView;
    public RelativeLayout headerLayout;
    public CheckoutProductAdapter productAdapter;
    /**
     * Null means no coupon. It is set only from the coupon screen's result and is subtracted in
     * updatePriceSummary.
     */
    public CouponInfo selectedCoupon;
    /**
     * Recomputed by updatePriceSummary and sent as price_total, so it holds whatever the last
     * summary produced.
     */
    public double totalPrice = 0;
    public UserInfo userInfo;
    /**
     * Used to build the trade number and for the pay-success check.
     */
    public int orderId;
    public String expressHint;
    public boolean isRecipe;
    public boolean isPay;
    public boolean isPack;
    /**
     * Whole-unit delivery fee. It is added to the total and the hint is shown only when it is
     * above zero.
     */
    public int expressPrice = 0;
    /**
     * Built at field initialisation with this activity; getHandler hands it out.
     */
    public Handler handler = new MallPayResultHandler(this);
    public Activity previousActivity;

    /**
     * Request codes for startActivityForResult; onActivityResult reacts only to
     * COUPON_REQUEST_CODE.
     */
    public static final int PAY_REQUEST_CODE = 1001;
    public static final int CHECKOUT_REQUEST_CODE = 1002;
    public static final int COUPON_REQUEST_CODE = 1003;
    /**
     * Set in initViews and cleared in onDestroy, so it is non-null only while this screen exists.
     */
    public static MallCheckoutActivity instance;

    /**
     * Reloads the selected products first, so the ids and the total sent match the current
     * selection. Example: selected pids 5 and 9 give product_ids "5,9".
     */
    private void requestCheckoutBefore() {
        loadSelectedProducts();
        showLoading(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with "" turns the double into Java's decimal text, e.g. 12.5 becomes
        // "12.5".
        params.put("price_product", "" + CartUtils.calculateMemberTotal(selectedProducts));
        params.put("product_ids", joinProductIds());

        if (isRecipe) {
            params.put("is_recipe", "1");
        }
        new ApiClient(context).postUrl(params, "http://www.mallapp.example/API/index.php?r=mall/checkoutBefore", new CheckoutCallback(this));
    }

    private void initViews() {
        context = this;
        MallCheckoutActivity.instance = this;
        userInfo = YMApplication.getInstance().getUserInfo();
        ActivityUtils.init(this);
        // Each flag defaults to false when the extra is missing, which selects the cart path in
        // loadSelectedProducts.
        isRecipe = getIntent().getBooleanExtra("is_recipe", false);
        isPay = getIntent().getBooleanExtra("is_pay", false);
        isPack = getIntent().getBooleanExtra("is_pack", false);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        scrollView.setOnRefreshListener(new CheckoutRefreshListener(this));
        productListView = (ExpandableHeightListView) findViewById(R.id.lv_product);
        productListView.setExpanded(true);
        productAdapter = new CheckoutProductAdapter(context, selectedProducts);
        productListView.setAdapter(productAdapter);
        payButton = (TextView) findViewById(R.id.btn_pay);
        payButton.setOnClickListener(this);
        priceView = (PriceView) findViewById(R.id.pv_price);
        addressText = (TextView) findViewById(R.id.tv_address);
        expressHintText = (TextView) findViewById(R.id.tv_express_hint);
        payTypeView = (PayTypeView) findViewById(R.id.pt_pay);
        couponLayout = (RelativeLayout) findViewById(R.id.rl_coupon);
        expressPriceText = (TextView) findViewById(R.id.tv_express_price);
        couponPriceText = (TextView) findViewById(R.id.tv_coupon_price);
        couponNoText = (TextView) findViewById(R.id.tv_coupon_no);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
        addressLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
    }

    /**
     * Both lists are cleared and refilled in place. selectedProducts is the same object the
     * product adapter holds, so the adapter sees the changes, and repeated calls do not add
     * duplicates.
     */
    private void loadSelectedProducts() {
        selectedProducts.clear();
        unselectedProducts.clear();
        // Any of the three flags means a single-product order from AppState.productInfo; the cart
        // is ignored.
        if (isPay || isRecipe || isPack) {
            selectedProducts.add(AppState.productInfo);
        } else {
            // Splits the stored cart by isCart_select. Only selected entries are shown and
            // submitted.
            List<ProductInfo> tmpProducts = ActivityUtils.getInstance().getCartList();
            for (int i = 0; i < tmpProducts.size(); i++) {
                if (tmpProducts.get(i).isCart_select()) {
                    selectedProducts.add(tmpProducts.get(i));
                } else {
                    unselectedProducts.add(tmpProducts.get(i));
                }
            }
        }
    }

    private void showAddress() {
        addressText.setText(AppCatalogs.formatAddress(AppState.userAddress));
    }

    /**
     * Returns early with no products, so the total and the price views keep their previous values.
     * Example: member total 100, expressPrice 10 and a coupon discount of 15 give 100 + 10 - 15 =
     * 95.
     */
    private void updatePriceSummary() {
        if (selectedProducts.size() == 0)
            return;
        totalPrice = CartUtils.calculateMemberTotal(selectedProducts);
        if (expressPrice > 0) {
            totalPrice += expressPrice;
            expressHintText.setVisibility(View.VISIBLE);
            expressHintText.setText(expressHint);
        } else {
            expressHintText.setVisibility(View.GONE);
        }
        if (selectedCoupon != null) {
            couponPriceText.setVisibility(View.VISIBLE);
            couponNoText.setVisibility(View.GONE);
            couponPriceText.setText("-¥" + selectedCoupon.getDiscount());
            totalPrice -= selectedCoupon.getDiscount();
        } else {
            couponPriceText.setVisibility(View.GONE);
            couponNoText.setVisibility(View.VISIBLE);
        }
        expressPriceText.setText(PriceFormatter.format(expressPrice));
        priceView.setPriceWithColor(totalPrice, 0);
        // The wallet option is given the final total after fee and coupon.
        payTypeView.setWalletState(true, totalPrice);
    }

    /**
     * Shows the header, redraws the product list, then refreshes the address and the price
     * summary.
     */
    private void refreshView() {
        headerLayout.setVisibility(View.VISIBLE);
        productAdapter.notifyDataSetChanged();
        showAddress();
        updatePriceSummary();
    }

    /**
     * Static triggers let callback classes reach private methods of a given activity.
     */
    public static void triggerCheckoutBefore(MallCheckoutActivity activity) {
        activity.requestCheckoutBefore();
    }

    public static void triggerRefreshView(MallCheckoutActivity activity) {
        activity.refreshView();
    }

    public static void triggerPayByWeb(MallCheckoutActivity activity, Order order) {
        activity.payByWeb(order);
    }

    /**
     * Posts the order as parallel comma lists in selectedProducts order, so position i in each
     * list refers to the same product. Example: counts 2 and 1 give product_counts "2,1". onClick
     * has already ensured AppState.userAddress is non-null with a non-zero aid.
     */
    private void submitOrder() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("price_total", "" + totalPrice);
        params.put("price_express", "" + expressPrice);
        params.put("aid", "" + AppState.userAddress.getAid());
        params.put("product_ids", joinProductIds());
        // joinOptionSelects also writes "" into any product whose option selection is null.
        params.put("product_options", joinOptionSelects());
        params.put("product_counts", joinCounts());
        params.put("product_prices", joinPrices());
        params.put("attach_ids", joinAttachIds());
        params.put("product_option_ids", joinOptionIds());
        params.put("product_color_ids", joinColorIds());
        // Only index 0 is checked; with isPay the list holds exactly the one AppState.productInfo.
        if (isPay && selectedProducts.get(0).getType() == 2) {
            params.put("period_id", joinPeriodIds());
        }
        if (selectedCoupon != null) {
            params.put("coupon_discount", "" + selectedCoupon.getDiscount());
            params.put("cuid", "" + selectedCoupon.getCuid());
        }
        // Recipe orders also send fields read from AppState.recipeOrder and
        // AppState.recipeOrderDetail, which must already be set.
        if (isRecipe) {
            params.put("is_recipe", "1");
            params.put("recipe_oid", AppState.recipeOrder.getOrder_id());
            params.put("recipe_type", AppState.recipeOrderDetail.getType_name());
            params.put("recipe_price", AppState.recipeOrderDetail.getO_price());
        }
        if (isPack)
            params.put("is_pack", "1");
        // The pay type is read from PayTypeView at the moment of submission.
        params.put("pay_type", "" + payTypeView.getPayType());
        new ApiClient(context).postUrl(params, "http://www.mallapp.example/API/index.php?r=mall/checkout", new CheckoutOrderCallback(this));
    }

    /**
     * Joins the order id, a fixed "_2_" and the current milliseconds. Example: orderId 42 at
     * 123456 ms gives "42_2_123456".
     */
    private String generateTradeNo() {
        return orderId + "_2_" + System.currentTimeMillis();
    }

    /**
     * The join helpers put a comma before every item except the first; an empty selection yields
     * "".
     */
    private String joinAttachIds() {
        String attachIds = "";
        for (int i = 0; i < selectedProducts.size(); i++) {
            if (i > 0) {
                attachIds += ",";
            }
            attachIds += selectedProducts.get(i).getAttach_id();
        }
        return attachIds;
    }

    private String joinColorIds() {
        String colorIds = "";
        for (int i = 0; i < selectedProducts.size(); i++) {
            if (i > 0) {
                colorIds += ",";
            }
            colorIds += selectedProducts.get(i).getColorIdSelect();
        }
        return colorIds;
    }

    private String joinCounts() {
        String counts = "";
        for (int i = 0; i < selectedProducts.size(); i++) {
            if (i > 0) {
                counts += ",";
            }
            counts += selectedProducts.get(i).getCount();
        }
        return counts;
    }

    private String joinProductIds() {
        String productIds = "";
        for (int i = 0; i < selectedProducts.size(); i++) {
            if (i > 0) {
                productIds += ",";
            }
            productIds += selectedProducts.get(i).getPid();
        }
        return productIds;
    }

    private String joinOptionIds() {
        String optionIds = "";
        for (int i = 0; i < selectedProducts.size(); i++) {
            if (i > 0) {
                optionIds += ",";
            }
            optionIds += selectedProducts.get(i).getOptionIdSelect();
        }
        return optionIds;
    }

    /**
     * A null option selection is replaced with "" on the product itself, so the joined text never
     * contains "null".
     */
    private String joinOptionSelects() {
        String optionSelects = "";
        for (int i = 0; i < selectedProducts.size(); i++) {
            if (selectedProducts.get(i).getOptionSelect() == null) {
                selectedProducts.get(i).setOptionSelect("");
            }
            if (i > 0) {
                optionSelects += ",";
            }
            optionSelects += selectedProducts.get(i).getOptionSelect();
        }
        return optionSelects;
    }

    private String joinPeriodIds() {
        String periodIds = "";
        for (int i = 0; i < selectedProducts.size(); i++) {
            if (i > 0) {
                periodIds += ",";
            }
            periodIds += selectedProducts.get(i).getPeriod_id();
        }
        return periodIds;
    }

    /**
     * Uses the member price when the user's role type is 1 and that price is positive, otherwise
     * the regular price. Example: role 1 with member price 0 falls back to getPrice.
     */
    private String joinPrices() {
        String prices = "";
        for (int i = 0; i < selectedProducts.size(); i++) {
            if (i > 0) {
                prices += ",";
            }
            if (YMApplication.getInstance().getUserInfo().getCustomer_role_type() == 1 && selectedProducts.get(i).getPrice_member() > 0) {
                prices += selectedProducts.get(i).getPrice_member();
            } else {
                prices += selectedProducts.get(i).getPrice();
            }
        }
        return prices;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and only the coupon request is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case COUPON_REQUEST_CODE:
                    // position indexes coupons, the same list handed to AppState.couponList before
                    // launch; -1 is the default when no position was returned.
                    int position = data.getIntExtra("position", -1);
                    if (position > -1) {
                        selectedCoupon = coupons.get(position);
                        updatePriceSummary();
                    }
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                // Blocks submission until an address with a non-zero aid exists, since submitOrder
                // sends that aid.
                if (AppState.userAddress == null || AppState.userAddress.getAid() == 0) {
                    UiUtil.showToast(context, "请填写收货地址");
                    return;
                }
                submitOrder();
                break;
            case R.id.rl_address:
                startActivity(new Intent(context, AddressListActivity.class));
                break;
            case R.id.rl_coupon:
                // The coupon screen receives the list through AppState, so the position it returns
                // indexes this same list.
                AppState.couponList = coupons;
                startActivityForResult(new Intent(context, CouponListActivity.class).putExtra("is_from_checkout", true), COUPON_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_checkout);
        initViews();
        requestCheckoutBefore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MallCheckoutActivity.instance = null;
    }

    /**
     * Re-reads AppState.userAddress and recomputes the totals each time the screen returns, for
     * example after the address screen opened from rl_address.
     */
    @Override
    public void onResume() {
        super.onResume();
        showAddress();
        updatePriceSummary();
    }

    /**
     * Asks the server about the payment of orderId; the reply goes to PayCallback with this
     * activity.
     */
    public void checkPaySuccess() {
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", "" + orderId);
        new ApiClient(context).postUrl(params, "http://www.mallapp.example/API/index.php?r=mall/paySuccessCheck", new PayCallback(this));
    }

    public static void triggerPayByWallet(MallCheckoutActivity activity, Order order) {
        activity.payByWallet(order);
    }

    public static void triggerPayByApp(MallCheckoutActivity activity, Order order) {
        activity.payByApp(order);
    }

    public static Handler getHandler(MallCheckoutActivity activity) {
        return activity.handler;
    }

    /**
     * Wallet payment sends only the order's oid.
     */
    private void payByWallet(Order order) {
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", "" + order.getOid());
        new ApiClient(context).postUrl(params, "http://www.mallapp.example/API/index.php?r=mall/payByWallet", new WalletPayCallback(this));
    }

    /**
     * App payment asks ApiClient.alipayToken for a token using the pay name, the order's total and
     * a new trade number.
     */
    private void payByApp(Order order) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_name", getPayName());
        params.put("total_fee", "" + order.getPrice_total());
        params.put("trade_no", generateTradeNo());
        new ApiClient(context).alipayToken(params, new AlipayCallback(this));
    }

    private void payByWeb(Order order) {
        // payFlowCode is set to 2 before the token request, so it is already in place when
        // CheckoutPayCallback runs.
        AppState.payFlowCode = 2;
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_name", getPayName());
        params.put("total_fee", "" + order.getPrice_total());
        params.put("trade_no", generateTradeNo());
        new ApiClient(context).wxpayToken(params, new CheckoutPayCallback(this));
    }

    /**
     * Fixed subject text sent as pay_name by both token requests.
     */
    private String getPayName() {
        return "购买星橙商品";
    }
}
