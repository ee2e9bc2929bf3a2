/*
 * Runs the checkout screen for a booked service. onCreate builds the views, reads the order id and
 * count from the intent, then posts them to the checkoutBefore endpoint through a
 * CheckoutCallback. bindViews and applyCoupon read serviceInfo, serviceOption, singlePrice and
 * totalPrice, so those fields must be filled before invokeBindViews is called. The pay button
 * checks the address and date, then posts the order through an OrderCallback. The static invoke
 * helpers start the wallet, Alipay or WeChat payment. The screen shares the address, chosen dates,
 * coupon list and pay flow code with other screens through AppState.
 */
package com.dravodor.mobile.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.CalendarActivity;
import com.dravodor.mobile.activity.discount.CouponListActivity;
import com.dravodor.mobile.activity.my.AddressListActivity;
import com.dravodor.mobile.bean.CouponInfo;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.bean.ServiceInfo;
import com.dravodor.mobile.bean.ServiceOption;
import com.dravodor.mobile.bean.UserAddress;
import com.dravodor.mobile.view.PayTypeView;

import app.base.BaseActivity;
import app.service.booking.CheckoutCallback;
import app.service.booking.FreeOrderCallback;
import app.service.booking.OrderCallback;
import app.service.booking.PayCallback;
import app.service.booking.ReserveCallback;
import app.service.booking.PayResultHandler;
import app.service.booking.AlipayCallback;
import app.api.ApiClient;
import app.format.PriceFormatter;
import app.config.AppState;
import app.util.AppCatalogs;
import app.util.DateUtil;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Class
 *
 * 服务结算页
 *
 * */
public class ServiceCheckoutActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Holds the live screen so other code can reach it; initViews sets it and onDestroy clears it.
     */
    public static ServiceCheckoutActivity instance;
    public Context context;
    /**
     * Request codes for startActivityForResult; onActivityResult matches the appoint, address and
     * coupon codes.
     */
    public static final int REQUEST_APPOINT = 1003;
    public static final int REQUEST_ADDRESS = 1006;
    public static final int REQUEST_COUPON  = 1007;
    public static final int REQUEST_PAY = 1001;
    public static final int REQUEST_PAY_ALT = 1002;
    /**
     * Comes from the "oid" intent extra, or 0 if it is absent, and is sent to checkoutBefore.
     */
    public int orderId;
    /**
     * Nothing in this class sets it, so it must be set before createTradeNo or checkPaySuccess
     * runs.
     */
    public int checkoutId;
    public ServiceInfo serviceInfo;
    public ServiceOption serviceOption;
    /**
     * Comes from the "count" intent extra, or 0 if absent; it is sent to both endpoints and shown
     * as "x3" for a count of 3.
     */
    public int count;
    /**
     * The amount to pay after the current coupon's discount; applyCoupon adjusts it in place.
     */
    public double totalPrice;
    public double singlePrice;
    public TextView nameView;
    public RelativeLayout couponLayout;
    public TextView couponPriceView;
    public View  couponDivider;
    public TextView payButton;
    public TextView optionNameView;
    public RelativeLayout addressLayout;
    public TextView appointDateView;
    public RelativeLayout appointLayout;
    public TextView priceView;
    public TextView unitPriceView;
    public TextView countView;
    public TextView addressView;
    public PayTypeView payTypeView;
    public CouponInfo coupon;
    /**
     * The discount now taken off totalPrice, so that changing coupon replaces the old discount
     * instead of stacking a second one.
     */
    private double appliedDiscount;
    /**
     * The list position returned by the coupon screen indexes this list, which is handed over
     * through AppState.couponList.
     */
    public List<CouponInfo> coupons = new ArrayList<>();

    public Handler handler = new PayResultHandler(this);

    // Entry points for the request callbacks and the pay result handler.
    public static void invokeBindViews(ServiceCheckoutActivity activity) {
        activity.bindViews();
    }

    public static void invokePayWithWeixin(ServiceCheckoutActivity activity, Order order) {
        activity.payWithWeixin(order);
    }

    public static void invokePayWithAlipay(ServiceCheckoutActivity activity, Order order) {
        activity.payWithAlipay(order);
    }

    public static void invokePayByWallet(ServiceCheckoutActivity activity, Order order) {
        activity.payByWallet(order);
    }

    public static Handler getHandler(ServiceCheckoutActivity activity) {
        return activity.handler;
    }

    /**
     * Stops with a toast if a home service has no address or an appointed service has no date;
     * otherwise it sends the order.
     */
    private void submitOrder() {
        if (serviceInfo.getIs_home()==1 && AppState.userAddress==null) {
            UiUtil.showToast(context, "请选择上门服务地址");
            return;
        }
        if (serviceInfo.getIs_appoint()==1 && appointDateView.getText().toString().equals("")) {
            UiUtil.showToast(context, "请填写预约服务日期");
            return;
        }
        hideLoading();
        String url = "https://www.shopapp.example/API/index.php?r=service/checkout";
        HashMap<String, String> params = new HashMap<>();
        // Doubles are turned into strings by concatenation, so 88 is sent as "88.0".
        params.put("price_total", totalPrice + "");
        params.put("sid", serviceInfo.getSid() + "");
        params.put("option_name", serviceOption.getName());
        params.put("count", count + "");
        params.put("price", singlePrice + "");
        params.put("pay_type", payTypeView.getPayType() + "");
        // Sent only for home services; the check above ensures userAddress is not null here.
        if (serviceInfo.getIs_home() == 1) {
            params.put("aid", AppState.userAddress.getAid() + "");
        }
        if (serviceInfo.getIs_appoint() == 1) {
            params.put("appoint_date", appointDateView.getText().toString());
        }
        // Coupon fields are added only when one is chosen.
        if (coupon != null) {
            params.put("coupon_discount", coupon.getDiscount() + "");
            params.put("cuid", coupon.getCuid() + "");
        }
        new ApiClient(context).postUrl(params, url, new OrderCallback(this));
    }

    /**
     * Joins checkoutId, the literal "_3_" and the current millisecond time, so checkoutId 42 gives
     * "42_3_" plus the timestamp, and each call gives a new value.
     */
    private String createTradeNo() {
        return checkoutId + "_3_" + System.currentTimeMillis();
    }

    /**
     * Shows the loading text, then posts the order id and count.
     */
    private void loadCheckoutInfo() {
        showLoading(getString(R.string.loading));
        String url = "http://www.shopapp.example/API/index.php?r=service/checkoutBefore";
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", "" + orderId);
        params.put("count", "" + count);
        new ApiClient(context).postUrl(params, url, new CheckoutCallback(this));
    }

    /**
     * Must run after setContentView, because findViewById needs the inflated layout; it also sets
     * context, which the request methods use.
     */
    private void initViews() {
        context = this;
        instance = this;
        orderId = getIntent().getIntExtra("oid", 0);
        count = getIntent().getIntExtra("count", 0);
        nameView = (TextView) findViewById(R.id.tv_name);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
        addressView = (TextView) findViewById(R.id.tv_address);
        appointLayout = (RelativeLayout) findViewById(R.id.rl_appoint);
        appointDateView = (TextView) findViewById(R.id.tv_appoint);
        optionNameView = (TextView) findViewById(R.id.tv_option_name);
        priceView = (TextView) findViewById(R.id.tv_price);
        unitPriceView = (TextView) findViewById(R.id.tv_price_single);
        payButton = (TextView) findViewById(R.id.btn_pay);
        countView = (TextView) findViewById(R.id.tv_count);
        payTypeView = (PayTypeView) findViewById(R.id.pt_pay);
        couponLayout = (RelativeLayout) findViewById(R.id.rl_coupon);
        couponDivider = findViewById(R.id.view_coupon);
        couponPriceView = (TextView) findViewById(R.id.tv_coupon_price);
        payButton.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        appointLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
    }

    /**
     * Does nothing if no address is stored, which leaves the old text in place.
     */
    private void showAddress() {
        UserAddress address = AppState.userAddress;
        if (address != null) {
            addressView.setText(AppCatalogs.formatAddress(address));
        }
    }

    /**
     * Adds the previous discount back, then subtracts the new one. With a total of 100, a 10
     * coupon gives 90; changing to a 15 coupon gives 90+10-15=85. With no coupon the total goes
     * back to full, and the coupon row keeps its visibility. The wallet option gets the new total
     * each time.
     */
    private void applyCoupon() {
        this.totalPrice += appliedDiscount;
        appliedDiscount = 0;
        if (coupon != null) {
            appliedDiscount = coupon.getDiscount();
            this.totalPrice -= appliedDiscount;
            couponLayout.setVisibility(View.VISIBLE);
            couponDivider.setVisibility(View.VISIBLE);
            couponPriceView.setText("-¥" + coupon.getDiscount());
        }
        priceView.setText(PriceFormatter.format(totalPrice));
        payTypeView.setWalletState(true, totalPrice);
    }

    /**
     * Shows the address and date rows only when the flags are 1 and never hides them, then works
     * out the price shown through applyCoupon.
     */
    private void bindViews() {
        if (serviceInfo.getIs_home() == 1) {
            addressLayout.setVisibility(View.VISIBLE);
        }
        if (serviceInfo.getIs_appoint() == 1) {
            appointLayout.setVisibility(View.VISIBLE);
        }
        nameView.setText(serviceInfo.getName());
        optionNameView.setText(serviceOption.getName());
        unitPriceView.setText(PriceFormatter.format(singlePrice));
        countView.setText("x" + count);
        applyCoupon();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled screen leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            int position;
            switch (requestCode) {
                case REQUEST_APPOINT:
                    // The dates are read from AppState.selectedDates, not from the result intent.
                    String dates = DateUtil.joinDates(AppState.selectedDates);
                    appointDateView.setText(dates);
                    break;
                case REQUEST_ADDRESS:
                    this.showAddress();
                    break;
                case REQUEST_COUPON:
                    // Defaults to -1 when the extra is absent, and no coupon is applied in that
                    // case.
                    position = data.getIntExtra("position", -1);
                    if (position > -1) {
                        // Indexes the same list that onClick put in AppState.couponList before
                        // opening the coupon screen.
                        coupon = coupons.get(position);
                        applyCoupon();
                    }
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                submitOrder();
                break;
            case R.id.rl_address:
                this.startActivityForResult(new Intent(context, AddressListActivity.class), REQUEST_ADDRESS);
                break;
            case R.id.rl_appoint:
                // The from_type extra opens the calendar in its reserve mode.
                this.startActivityForResult(new Intent(context, CalendarActivity.class).putExtra("from_type", CalendarActivity.TYPE_RESERVE), REQUEST_APPOINT);
                break;
            case R.id.rl_coupon:
                // The coupon list goes through shared state instead of intent extras.
                AppState.couponList = coupons;
                this.startActivityForResult(new Intent(context, CouponListActivity.class).putExtra("is_from_checkout", true), REQUEST_COUPON);
                break;
        }
    }

    /**
     * Sets the layout, binds the views and then starts loading; this order is required because
     * loadCheckoutInfo uses the context set in initViews.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_checkout);
        this.initViews();
        this.loadCheckoutInfo();
    }

    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not point at a destroyed screen.
        instance = null;
    }


    public void onResume() {
        super.onResume();
    }

    /**
     * Posts checkoutId as "oid" to paySuccessCheck and handles the reply with a FreeOrderCallback.
     */
    public void checkPaySuccess() {
        String url = "http://www.shopapp.example/API/index.php?r=service/paySuccessCheck";
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", checkoutId + "");
        new ApiClient(context).postUrl(params, url, new FreeOrderCallback(this));
    }

    private void payWithAlipay(Order order) {
        // Stores 3 in the shared AppState.payFlowCode before the token request; the WeChat path
        // does not set it.
        AppState.payFlowCode = 3;
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_name", this.getPayName());
        params.put("total_fee", order.getPrice_total() + "");
        params.put("trade_no", this.createTradeNo());
        new ApiClient(context).alipayToken(params, new ReserveCallback(this));
    }

    /**
     * Sends only the order's oid; the wallet reply goes to a PayCallback.
     */
    private void payByWallet(Order order) {
        String url = "http://www.shopapp.example/API/index.php?r=service/payByWallet";
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", order.getOid() + "");
        new ApiClient(context).postUrl(params, url, new PayCallback(this));
    }

    /**
     * Sends the same three fields as the Alipay path, with a new trade number.
     */
    private void payWithWeixin(Order order) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_name", this.getPayName());
        params.put("total_fee", order.getPrice_total() + "");
        params.put("trade_no", this.createTradeNo());
        new ApiClient(context).wxpayToken(params, new AlipayCallback(this));
    }

    /**
     * A fixed item title, sent as pay_name in both token requests.
     */
    private String getPayName() {
        return "购买领喵服务";
    }
}
