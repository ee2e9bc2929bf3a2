/*
 * Runs the adoption checkout for one pet. The pet id from the launching intent drives a
 * checkoutBefore request, and showPetInfo later renders petInfo, so petInfo must be set before it
 * runs. The total and the address rule are recomputed from the shared AppState cart and address on
 * resume and whenever pet data is shown. Pressing pay checks the address and identity gates and
 * then posts the order. Static invoke helpers let the callback classes, which receive this
 * activity, reach the private wallet, Alipay-token and Weixin-token payment steps.
 */
package com.dravodor.mobile.activity.adopt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.my.AddressListActivity;
import com.dravodor.mobile.activity.dravodor.PetBuyProductActivity;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.ShopInfo;
import com.dravodor.mobile.bean.UserAddress;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PayTypeView;
import com.dravodor.mobile.view.price.PriceView;

import com.bumptech.glide.Glide;
import app.adopt.square.AdoptCheckoutAlipayCallback;
import app.adopt.square.AdoptCheckoutOrderCallback;
import app.adopt.square.AdoptCheckoutPayCallback;
import app.adopt.square.AdoptCheckoutRefreshListener;
import app.adopt.square.AdoptCheckoutRequestCallback;
import app.adopt.square.AdoptCheckoutResultCallback;
import app.adopt.square.AdoptCheckoutWeixinCallback;
import app.adopt.square.AlipayResultHandler;
import app.base.BaseActivity;
import app.adapter.CheckoutProductAdapter;
import app.api.ApiClient;
import app.config.AppState;
import app.util.CartUtils;
import app.util.AppCatalogs;
import app.util.Navigator;
import app.util.UiUtil;
import app.manager.ActivityUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Screen: Adoption Checkout Screen
 */
public class AdoptCheckoutActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    /**
     * Set in initViews and cleared in onDestroy, so it is non-null only while a checkout screen is
     * alive.
     */
    public static AdoptCheckoutActivity instance;
    public static final int REQUEST_CODE_PRIMARY = 1001;
    public static final int REQUEST_CODE_SECOND = 1002;
    /**
     * These three codes tag the product description, address list and identity screens that
     * onClick starts for a result.
     */
    public static final int REQUEST_CODE_PRODUCT_DESC = 1003;
    public static final int REQUEST_CODE_ADDRESS = 1004;
    public static final int REQUEST_CODE_IDENTITY = 1008;

    public TextView payButton;
    public TextView pickupDesText;
    public TextView addressText;
    public TextView petTitleText;
    public TextView identifyText;
    public TextView pickupAddressText;

    public PayTypeView payTypeView;

    public RelativeLayout productDescLayout;
    public RelativeLayout identityLayout;
    public RelativeLayout headerLayout;
    public RelativeLayout addressLayout;
    public LinearLayout productLayout;
    public RelativeLayout pickupLayout;
    public RelativeLayout addressPickupLayout;

    public PriceView totalPriceView;
    public PriceView petPriceView;
    public PriceView depositView;

    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView productList;

    public ImageView petImage;

    /**
     * Zero means the intent carried no pid, and initViews then shows a toast and finishes.
     */
    public int petId = 0;
    /**
     * Recomputed by updatePrice and sent unchanged as price_total, so it is only as fresh as the
     * last updatePrice call.
     */
    public double totalPrice = 0;
    public PetInfo petInfo;
    public CheckoutProductAdapter productAdapter;
    public ShopInfo shopInfo;
    /**
     * Read by buildTradeNo and checkPaySuccess, so it must hold the created order's id before
     * either runs.
     */
    public int orderId;
    public String locationName = "";
    public String pickupDescription = "";
    /**
     * Gates the pay button: onClick refuses to submit while this is false, and
     * updateIdentityStatus picks the label and colour from it.
     */
    public boolean identityPassed = false;
    /**
     * Written only by updateAddress; when true, paying needs a selected AppState.userAddress.
     */
    public boolean addressRequired = false;

    /**
     * Built with this activity at field init; getHandler exposes it so the payment result can be
     * posted back to this screen.
     */
    public Handler handler = new AlipayResultHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adopt_checkout);
        // initViews must come first because it sets context and petId, and the request in
        // loadCheckoutBefore reads both.
        initViews();
        loadCheckoutBefore();
        initProductList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The selected address lives in shared AppState, so clearing it here keeps it from leaking
        // into the next checkout.
        AppState.userAddress = null;
        instance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The total reads shared cart state, so it is recomputed on every return from the screens
        // started in onClick.
        updatePrice();
    }

    private void initProductList() {
        // The cart is shared AppState; when it is null no adapter is created, and price and
        // address are not touched here.
        List<ProductInfo> list = AppState.cartProducts;
        if (list != null) {
            productAdapter = new CheckoutProductAdapter(this, list);
            productAdapter.enableMemberPricing();
            productList.setAdapter(productAdapter);
            productAdapter.notifyDataSetChanged();
            // At this point petInfo may still be null, in which case updatePrice returns without
            // changing anything.
            updatePrice();
            updateAddress();
        }
    }

    private void loadCheckoutBefore() {
        showLoading(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", "" + this.petId);
        new ApiClient(context).postUrl(params, "http://www.service.example/API/index.php?r=petBuy/checkoutBefore", new AdoptCheckoutRequestCallback(this));
    }

    private void initViews() {
        context = this;
        instance = this;
        AppState.userAddress = null;
        ActivityUtils.init(this);

        this.petId = getIntent().getIntExtra("pid", 0);

        // A missing pid falls back to 0 through getIntExtra's default.
        if (petId == 0) {
            UiUtil.showToast(context, "参数错误");
            finish();
        }

        totalPriceView = (PriceView) findViewById(R.id.tv_price);
        payButton = (TextView) findViewById(R.id.btn_pay);
        pickupDesText = (TextView) findViewById(R.id.tv_pickup_des);
        addressText = (TextView) findViewById(R.id.tv_address);

        petTitleText = (TextView) findViewById(R.id.tv_pet_title);
        petPriceView = (PriceView) findViewById(R.id.tv_pet_price);
        depositView = (PriceView) findViewById(R.id.tv_deposite);
        pickupAddressText = (TextView) findViewById(R.id.tv_pickup_address);
        payTypeView = (PayTypeView) findViewById(R.id.pt_pay);
        petImage = (ImageView) findViewById(R.id.iv_pet);

        productDescLayout = (RelativeLayout) findViewById(R.id.rl_product_desc);
        identityLayout = (RelativeLayout) findViewById(R.id.rl_identity);
        identifyText = (TextView) findViewById(R.id.tv_identify);

        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
        productLayout = (LinearLayout) findViewById(R.id.rl_product);
        pickupLayout = (RelativeLayout) findViewById(R.id.rl_pickup);
        addressPickupLayout = (RelativeLayout) findViewById(R.id.rl_address_pickup);

        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        scrollView.setOnRefreshListener(new AdoptCheckoutRefreshListener(this));
        productList = (ExpandableHeightListView) findViewById(R.id.lv_product);
        productList.setExpanded(true);

        payButton.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        pickupLayout.setOnClickListener(this);
        addressPickupLayout.setOnClickListener(this);
        productDescLayout.setOnClickListener(this);
        identityLayout.setOnClickListener(this);
    }

    private void updatePrice() {
        if (petInfo == null) {
            return;
        }
        // The cart total plus the pet's deposit, for example a 30.0 cart and a 200.0 deposit give
        // 230.0; the pet's sell price is shown but not added.
        totalPrice = CartUtils.calculateTotal(AppState.cartProducts);
        totalPrice += petInfo.getDeposit_price();

        totalPriceView.setTotalPrice(totalPrice, 0);
        // The wallet option is told the same total that will be submitted.
        payTypeView.setWalletState(true, totalPrice);
    }

    private void updateAddress() {
        UserAddress userAddress = AppState.userAddress;
        if (userAddress != null) {
            this.addressText.setText(AppCatalogs.formatAddress(userAddress));
        }
        // Reset first so the flag reflects only the current state: an address is needed only when
        // the pet has shop id 0 and the cart holds at least one product.
        addressRequired = false;
        if (petInfo != null && petInfo.getShop_id() == 0 && AppState.cartProducts != null && AppState.cartProducts.size() > 0) {
            addressLayout.setVisibility(View.VISIBLE);
            this.addressRequired = true;
        }
    }

    private void showPetInfo() {
        headerLayout.setVisibility(View.VISIBLE);
        // The gender label uses the first word when gender is 1 and the second word for any other
        // value.
        petTitleText.setText("编号 " + petInfo.getPid() + "  " + petInfo.getSpecies_name()
                + "  " + (petInfo.getGender() == 1 ? "公" : "母") + "  " + petInfo.getAge_desc());
        Glide.with(context).load("http://static.service.example/" + petInfo.getCover_image()).into(petImage);
        petPriceView.setPrice(petInfo.getSell_price(), 0);
        depositView.setPrice(petInfo.getDeposit_price(), 0);

        pickupDesText.setVisibility(View.VISIBLE);
        pickupDesText.setText(this.pickupDescription);
        // A pet bound to a shop hides the pickup-address row.
        if (petInfo.getShop_id() > 0) {
            addressPickupLayout.setVisibility(View.GONE);
            addressPickupLayout.setVisibility(View.GONE);
        }
        // Runs after the pet fields are filled because updatePrice and updateAddress both return
        // early or skip their rule while petInfo is null.
        updateIdentityStatus();
        updatePrice();
        updateAddress();
    }

    private void updateIdentityStatus() {
        if (identityPassed) {
            identifyText.setText("已通过");
            identifyText.setTextColor(getResources().getColor(R.color.grey));
        } else {
            identifyText.setTextColor(getResources().getColor(R.color.red));
            identifyText.setText("未通过");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Address is checked before identity, so a user missing both sees only the address
                // toast.
                if (this.addressRequired && AppState.userAddress == null) {
                    UiUtil.showToast(context, "请填写地址");
                    return;
                }
                if (!this.identityPassed) {
                    UiUtil.showToast(context, "未通过黑名单检测");
                    return;
                }
                submitCheckout();
                break;
            case R.id.rl_product_desc:
                startActivityForResult(new Intent(context, PetBuyProductActivity.class).putExtra("pid", petId).putExtra("is_from_checkout", true), REQUEST_CODE_PRODUCT_DESC);
                break;
            case R.id.rl_address:
                startActivityForResult(new Intent(context, AddressListActivity.class), REQUEST_CODE_ADDRESS);
                break;
            case R.id.rl_identity:
                startActivityForResult(new Intent(context, AdoptIdentifyActivity.class).putExtra("pid", petId), REQUEST_CODE_IDENTITY);
                break;
            case R.id.rl_address_pickup:
                // Tapping before shop data is available does nothing rather than opening a detail
                // page.
                if (shopInfo == null) break;
                Navigator.openShopDetail(context, shopInfo.getSid());
                break;
        }
    }

    private void submitCheckout() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", "" + petId);
        // Sends the total from the last updatePrice call, not a fresh recomputation.
        params.put("price_total", "" + totalPrice);
        params.put("pay_type", "" + payTypeView.getPayType());
        params.put("product_ids", buildProductIds());
        params.put("loc_name", locationName);
        // The address id is sent only when one has been selected, whether or not addressRequired
        // is set.
        if (AppState.userAddress != null) {
            params.put("aid", "" + AppState.userAddress.getAid());
        }
        new ApiClient(context).postUrl(params, "https://www.service.example/API/index.php?r=petBuy/checkout", new AdoptCheckoutOrderCallback(this));
    }

    private String buildProductIds() {
        String productIds = "";
        // Joins the cart's product ids with commas and no trailing comma, for example ids 5, 9 and
        // 12 give "5,9,12", and an empty cart gives "".
        for (int i = 0; i < AppState.cartProducts.size(); i++) {
            if (i > 0) {
                productIds += ",";
            }
            productIds += AppState.cartProducts.get(i).getPid();
        }
        return productIds;
    }

    private String getPayName() {
        return "支付领喵费用";
    }

    private String buildTradeNo() {
        // Combines the order id, a fixed 1 and the current millisecond time, for example order 42
        // at time 1234567 gives "42_1_1234567".
        return orderId + "_1_" + System.currentTimeMillis();
    }

    /**
     * These static helpers give the callback classes access to the private steps without widening
     * their visibility.
     */
    public static void invokeStartPaymentWithFlag(AdoptCheckoutActivity activity, Order order) {
        activity.startPaymentWithFlag(order);
    }

    public static void invokeCheckoutBefore(AdoptCheckoutActivity activity) {
        activity.loadCheckoutBefore();
    }

    public static void invokeShowPetInfo(AdoptCheckoutActivity activity) {
        activity.showPetInfo();
    }

    /**
     * Posts orderId to paySuccessCheck, and AdoptCheckoutResultCallback receives the answer with
     * this activity.
     */
    public void checkPaySuccess() {
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", "" + orderId);
        new ApiClient(context).postUrl(params, "http://www.service.example/API/index.php?r=petBuy/paySuccessCheck", new AdoptCheckoutResultCallback(this));
    }

    public static void invokePayByWallet(AdoptCheckoutActivity activity, Order order) {
        activity.payByWallet(order);
    }

    public static void invokeStartPayment(AdoptCheckoutActivity activity, Order order) {
        activity.startPayment(order);
    }

    public static Handler getHandler(AdoptCheckoutActivity activity) {
        return activity.handler;
    }

    private void payByWallet(Order order) {
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", "" + order.getOid());
        new ApiClient(context).postUrl(params, "http://www.service.example/API/index.php?r=petBuy/payByWallet", new AdoptCheckoutPayCallback(this));
    }

    private void startPayment(Order order) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_name", getPayName());
        // The Alipay path builds the same three parameters as the Weixin path but leaves
        // AppState.payFlowCode untouched.
        params.put("total_fee", "" + order.getPrice_total());
        params.put("trade_no", buildTradeNo());
        new ApiClient(context).alipayToken(params, new AdoptCheckoutAlipayCallback(this));
    }

    private void startPaymentWithFlag(Order order) {
        // Marks the shared pay flow with code 1 before requesting the Weixin token.
        AppState.payFlowCode = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_name", getPayName());
        params.put("total_fee", "" + order.getPrice_total());
        params.put("trade_no", buildTradeNo());
        new ApiClient(context).wxpayToken(params, new AdoptCheckoutWeixinCallback(this));
    }

}
