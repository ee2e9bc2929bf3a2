/*
 * Builds a foster order: the user picks dates, a cat count and a day count, and the screen shows a
 * running total. On the pay button it posts the order to the server. The foster being booked comes
 * from AppState.fosterInfo; without it the screen closes. CheckoutCallback handles the checkout
 * reply and reaches back through the static callPayBy* bridges to start wallet, Alipay or WeChat
 * payment. Those payment requests go to separate callbacks and to payHandler. The fields are
 * public so those callback classes can read and update the order state, such as orderId, and
 * checkPaySuccess can then verify the order with the server.
 */
package com.dravodor.mobile.activity.service.foster;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.CalendarActivity;
import com.dravodor.mobile.activity.my.AddressListActivity;
import com.dravodor.mobile.bean.FosterInfo;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.view.PayTypeView;

import app.base.BaseActivity;
import app.foster.task.CheckoutDateSetListener;
import app.foster.task.WalletPayCallback;
import app.foster.task.CheckoutPayCallback;
import app.foster.task.CheckoutResultCallback;
import app.foster.task.CheckoutPayHandler;
import app.foster.task.PayCheckCallback;
import app.foster.task.CheckoutCallback;
import app.api.ApiClient;
import app.format.PriceFormatter;
import app.util.DateUtil;
import app.util.UiUtil;
import app.config.AppState;

import java.util.HashMap;

/**
 * @desc 领喵家庭寄养下单
 */

public class FosterCheckoutActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in initViews and cleared in onDestroy. It stays unset if initViews finished early
     * because no foster was selected.
     */
    public static FosterCheckoutActivity instance;
    /**
     * Of these request codes, onActivityResult handles only REQUEST_DATE.
     */
    public static final int REQUEST_ADDRESS = 1001;
    public static final int REQUEST_PAY = 1002;
    public static final int REQUEST_DATE = 1003;
    public Context context;
    public TextView nameText, priceText, singlePriceText, payButton, countText, totalPriceText, appointText, catCountText, dayCountText;
    public View appointView;
    public FosterInfo fosterInfo;
    public RelativeLayout appointLayout; //预约时间区域
    /**
     * unitPrice is fixed in initViews from the normal and member prices. totalPrice is recomputed
     * by updateTotal after every count or date change.
     */
    public double unitPrice, totalPrice; //寄养单价、寄养总价
    public PayTypeView payTypeView;

    /**
     * Read by buildTradeNo and checkPaySuccess. This class never assigns it itself, so it starts
     * at 0.
     */
    public int orderId; //订单id
    public int catCount = 0; //猫咪数量
    public int dayCount = 0; //寄养天数
    public int pickerYear, pickerMonth, pickerDay;
    public DatePickerDialog datePickerDialog;
    public Button reduceCatButton, reduceDayButton, addCatButton, addDayButton;
    public String endDate, startDate; //结束日期、开始日期

    // 供回调类调用
    public static void callPayByWallet(FosterCheckoutActivity activity, Order order) {
        activity.payByWallet(order);
    }

    // 供回调类调用
    public static void callPayByAlipay(FosterCheckoutActivity activity, Order order) {
        activity.payByAlipay(order);
    }

    // 供回调类调用
    public static void callPayByWechat(FosterCheckoutActivity activity, Order order) {
        activity.payByWechat(order);
    }

    /**
     * Gives the callback classes access to the payment handler field.
     */
    public static Handler getPayHandler(FosterCheckoutActivity activity) {
        return activity.payHandler;
    }

    /**
     * Checks run in order (dates, then cats, then days), and only the first problem is toasted.
     * The prices are sent as Java double strings, so a total of 520 goes out as "520.0".
     */
    private void submitCheckout() {
        if (appointText.getText().toString().equals("")) {
            UiUtil.showToast(context, "请填写寄养日期");
            return;
        }
        if (catCount == 0) {
            UiUtil.showToast(context, "请填写猫咪数量");
            return;
        }
        if (dayCount == 0) {
            UiUtil.showToast(context, "请填写寄养天数");
            return;
        }
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("price_total", totalPrice + "");
        params.put("fid", fosterInfo.getFid() + "");
        params.put("price", unitPrice + "");
        params.put("pay_type", payTypeView.getPayType() + "");
        params.put("cat_count", catCount + "");
        params.put("day_count", dayCount + "");
        params.put("date_start", startDate + "");
        params.put("date_end", endDate + "");
        new ApiClient(context).postUrl(params, "http://www.petcare.example/API/index.php?r=foster/checkout", new CheckoutCallback(this));
    }

    /**
     * @desc 生成交易号 trade_no
     */
    private String buildTradeNo() {
        // Joins the order id, the fixed marker 3 and the current millisecond time. For example,
        // orderId 42 at time 1000 gives "42_3_1000", so repeated payment attempts get distinct
        // numbers.
        return orderId + "_3_" + System.currentTimeMillis();
    }

    private void initViews() {
        FosterInfo info = AppState.fosterInfo;
        // Finishes before context and instance are set. onCreate still calls showFosterInfo
        // afterwards, which then sees a null fosterInfo and skips drawing.
        if (info == null) {
            finish();
            return;
        }
        context = this;
        instance = this;

        fosterInfo = info;
        nameText = findViewById(R.id.tv_name);
        appointLayout = findViewById(R.id.rl_appoint);
        appointText = findViewById(R.id.tv_appoint);
        appointView = findViewById(R.id.view_appoint);
        priceText = findViewById(R.id.tv_price);
        singlePriceText = findViewById(R.id.tv_price_single);
        payButton = findViewById(R.id.btn_pay);
        countText = findViewById(R.id.tv_count);
        totalPriceText = findViewById(R.id.tv_price_total);
        payTypeView = findViewById(R.id.pt_pay);
        catCountText = findViewById(R.id.tv_count_cat);
        dayCountText = findViewById(R.id.tv_count_day);
        reduceCatButton = findViewById(R.id.btn_reduce_cat);
        reduceDayButton = findViewById(R.id.btn_reduce_day);
        addCatButton = findViewById(R.id.btn_add_cat);
        addDayButton = findViewById(R.id.btn_add_day);

        payButton.setOnClickListener(this);
        appointLayout.setOnClickListener(this);
        reduceCatButton.setOnClickListener(this);
        reduceDayButton.setOnClickListener(this);
        addCatButton.setOnClickListener(this);
        addDayButton.setOnClickListener(this);
        // PriceFormatter.pickUnitPrice chooses between the normal and member price; the result
        // drives every total.
        unitPrice = PriceFormatter.pickUnitPrice(fosterInfo.getPrice(), fosterInfo.getPrice_member()); //单价

        // The picker starts at today's date, with one subtracted from DateUtil's month to get the
        // dialog's month value.
        datePickerDialog = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new CheckoutDateSetListener(this), DateUtil.getYear(0), DateUtil.getMonth(0) - 1, DateUtil.getDayOfMonth(0));

        // Both counts are still 0 here, so the first total shown is 0.
        updateTotal();
    }

    /**
     * The first cat pays full price and each extra cat pays 80%. With unitPrice 100, 3 cats and 2
     * days: 100×2 + 2×100×2×0.8 = 200 + 320 = 520. With one cat the else branch gives 100×1×2 =
     * 200, and with zero cats it gives 0.
     */
    private void updateTotal() {
        if (catCount > 1) {//2只猫咪以上
            //計算規則：（單價*天數）+（單價*天數*(猫咪數量-1)*0.8）
            totalPrice = unitPrice * dayCount + (catCount - 1) * unitPrice * dayCount * 0.8;
        } else {
            totalPrice = unitPrice * catCount * dayCount;
        }
        priceText.setText(PriceFormatter.format(totalPrice));
        // The wallet option is refreshed with every new total, so it always reflects the current
        // amount.
        payTypeView.setWalletState(true, totalPrice);
        totalPriceText.setText(PriceFormatter.format(totalPrice));
    }

    private void showFosterInfo() {
        if (fosterInfo != null) {
            nameText.setText(fosterInfo.getName());
            singlePriceText.setText(PriceFormatter.format(unitPrice));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_DATE) {
                /**猫咪寄养时选择日期*/
                if (AppState.selectedDates != null && AppState.selectedDates.size() > 0) {

                    dayCount = AppState.selectedDates.size(); // 寄养天数

                    startDate = DateUtil.dateToString(AppState.selectedDates.get(0)); // 開始日期
                    endDate = DateUtil.dateToString(AppState.selectedDates.get(dayCount - 1)); // 結束日期

                    appointText.setText(startDate + "~" + endDate);
                    dayCountText.setText(dayCount + "天");
                    updateTotal();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reduce_cat:
                // Both minus buttons stop at 0, so counts never go negative. The plus buttons have
                // no upper limit.
                if (catCount == 0) {
                    return;
                }
                catCount--;
                catCountText.setText(catCount + "");
                updateTotal();
                break;
            case R.id.btn_reduce_day:
                if (dayCount == 0) {
                    return;
                }
                dayCount--;
                // The minus and plus day buttons write only the number, while date selection
                // writes the number followed by 天. Changing the day count here also does not
                // update startDate or endDate.
                dayCountText.setText(dayCount + "");
                updateTotal();
                break;
            case R.id.btn_add_cat:
                catCount++;
                catCountText.setText(catCount + "");
                updateTotal();
                break;
            case R.id.btn_add_day:
                dayCount++;
                dayCountText.setText(dayCount + "");
                updateTotal();
                break;
            case R.id.btn_pay:
                submitCheckout();
                break;
            case R.id.rl_appoint:
                // Opens the calendar in boarding mode. Its result returns through onActivityResult
                // with REQUEST_DATE, and the chosen dates arrive in AppState.selectedDates.
                startActivityForResult(new Intent(context, CalendarActivity.class).putExtra("from_type", CalendarActivity.TYPE_BOARDING), REQUEST_DATE);
                break;
            case R.id.rl_address:
                startActivity(new Intent(context, AddressListActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foster_checkout);
        initViews();
        showFosterInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks the server whether order orderId has been paid. PayCheckCallback handles the answer.
     */
    public void checkPaySuccess() {
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", orderId + "");
        new ApiClient(context).postUrl(params, "http://www.petcare.example/API/index.php?r=foster/paySuccessCheck", new PayCheckCallback(this));
    }

    // ============================== 支付
    public Handler payHandler = new CheckoutPayHandler(this);

    /**
     * 支付宝支付接口
     */
    private void payByAlipay(final Order order) {
        HashMap<String, String> params = new HashMap<>();
        // Alipay and WeChat get the same pay name, the order's total, and a fresh trade number
        // from buildTradeNo.
        params.put("pay_name", getPayName());
        params.put("total_fee", order.getPrice_total() + "");
        params.put("trade_no", buildTradeNo());

        new ApiClient(context).alipayToken(params, new CheckoutPayCallback(this));
    }

    /**
     * 微信支付接口
     */
    private void payByWechat(final Order order) {
        // AppState.payFlowCode is set to 3 only on the WeChat path, the same 3 that appears in the
        // trade number.
        AppState.payFlowCode = 3;
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_name", getPayName());
        params.put("total_fee", order.getPrice_total() + "");
        params.put("trade_no", buildTradeNo());

        new ApiClient(context).wxpayToken(params, new CheckoutResultCallback(this));
    }

    /**
     * Wallet payment sends only the order id; the amount is not part of this request.
     */
    private void payByWallet(Order order) {
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", order.getOid() + "");
        new ApiClient(context).postUrl(params, "http://www.petcare.example/API/index.php?r=foster/payByWallet", new WalletPayCallback(this));
    }

    private String getPayName() {
        return "购买领喵家庭寄养";
    }
}
