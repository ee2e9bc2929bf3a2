/*
 * Recharge screen: the user picks one of four fixed amounts and one of two gift types, then the
 * order is prepared on the server and paid. Choosing an amount runs refreshViews, which finds the
 * matching RechargeBonus in the catalog loaded at start, rewrites both gift texts and clears any
 * gift choice. The pay button needs a gift choice, then sends the amount and gift to the server,
 * and RechargeCallback handles the reply. Outside code continues the flow through the static
 * submitRechargeFor and payWithAppFor helpers, and reaches the live screen through instance,
 * payId, the Alipay result handler and checkPaySuccess.
 */
package com.dravodor.mobile.activity.member;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.Recharge;
import com.dravodor.mobile.bean.RechargeBonus;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.PayTypeView;

import app.api.ApiClient;
import app.base.BaseActivity;
import app.manager.ActivityUtils;
import app.config.AppState;
import app.member.AlipayCallback;
import app.member.AlipayResultHandler;
import app.member.RechargeCallback;
import app.member.RechargeOrderCallback;
import app.member.RechargeSuccessCallback;
import app.util.AppCatalogs;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values for bonusType. prepareBonusOrder sends bonus_money for 1 and bonus_month for any
     * other value.
     */
    public static final int BONUS_TYPE_MONEY = 1;
    public static final int BONUS_TYPE_MEMBER = 2;

    /**
     * The four amounts tied to the amount buttons. selectedMoney always holds one of them and
     * starts at 500.
     */
    public static final int AMOUNT_500 = 500;
    public static final int AMOUNT_1000 = 1000;
    public static final int AMOUNT_2000 = 2000;
    public static final int AMOUNT_5000 = 5000;

    public static final int REQUEST_PAY = 1001;
    public static final int REQUEST_CHECK = 1002;

    public Context context;
    /**
     * Assigned in initViews and cleared in onDestroy, so it is null whenever no RechargeActivity
     * is alive, and readers must check for null.
     */
    public static RechargeActivity instance;

    public UserInfo userInfo;

    public PullToRefreshScrollView scrollWrap;
    public TextView money500View;
    public TextView money1000View;
    public TextView money2000View;
    public TextView money5000View;
    public RelativeLayout memberDiscountLayout;
    public RelativeLayout moneyDiscountLayout;
    public ImageView memberCheckIcon;
    public ImageView moneyCheckIcon;
    public TextView memberBonusText;
    public TextView moneyBonusText;

    // 0: nothing chosen, otherwise BONUS_TYPE_MONEY or BONUS_TYPE_MEMBER
    public int bonusType;

    public PayTypeView payTypeView;
    public TextView payButton;

    /**
     * Also the key that getSelectedBonus compares against each RechargeBonus money value.
     */
    public int selectedMoney = 500;
    /**
     * Sent as tid by checkPaySuccess and put at the front of every trade number. It stays 0 unless
     * code outside this class sets it.
     */
    public int payId;
    /**
     * Filled once from AppCatalogs in initViews. getSelectedBonus needs at least two entries here.
     */
    public List<RechargeBonus> bonusList = new ArrayList<RechargeBonus>();

    /**
     * Built when the field is initialised, with this activity passed in. getHandler exposes it to
     * outside code.
     */
    public Handler handler = new AlipayResultHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference once the activity is destroyed.
        instance = null;
    }

    /**
     * Asks the server whether the payment with id payId succeeded; RechargeSuccessCallback handles
     * the answer.
     */
    public void checkPaySuccess() {
        ApiClient client = new ApiClient(context);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("tid", "" + payId);
        client.postUrl(params, "http://www.shop.example/API/index.php?r=recharge/paySuccessCheck", new RechargeSuccessCallback(this));
    }

    public static Handler getHandler(RechargeActivity activity) {
        return activity.handler;
    }

    /**
     * These static wrappers let outside code start the two private payment requests with a
     * Recharge it supplies.
     */
    public static void submitRechargeFor(RechargeActivity activity, Recharge info) {
        activity.submitRecharge(info);
    }

    public static void payWithAppFor(RechargeActivity activity, Recharge info) {
        activity.payWithApp(info);
    }

    /**
     * Requests an Alipay token. total_fee comes from the Recharge passed in, not from
     * selectedMoney.
     */
    private void submitRecharge(Recharge info) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pay_name", getPayName());
        params.put("total_fee", "" + info.getMoney());
        params.put("trade_no", createTradeNo());

        ApiClient client = new ApiClient(context);
        client.alipayToken(params, new AlipayCallback(this));
    }

    private void payWithApp(Recharge info) {
        // Sets shared app state before the WeChat Pay token request; code outside this class reads
        // it.
        AppState.payFlowCode = 4;

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pay_name", getPayName());
        params.put("total_fee", "" + info.getMoney());
        // Each call builds a new trade number, so calling both payment methods gives two different
        // numbers.
        params.put("trade_no", createTradeNo());

        ApiClient client = new ApiClient(context);
        client.wxpayToken(params, new RechargeOrderCallback(this));
    }

    /**
     * Sends the chosen amount, only the gift field that matches bonusType, and the pay type from
     * the pay view. Example: amount 1000 with the money gift sends money=1000, bonus_money from
     * the entry and pay_type; the member gift sends bonus_month instead.
     */
    private void prepareBonusOrder(RechargeBonus info) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("money", "" + info.getMoney());

        if (BONUS_TYPE_MONEY == bonusType) {
            params.put("bonus_money", "" + info.getBonus_money());
        } else {
            params.put("bonus_month", "" + info.getBonus_member_month());
        }

        params.put("pay_type", "" + payTypeView.getPayType());
        // Shows the loading indicator before the request; RechargeCallback receives this activity
        // for the reply.
        showLoading();
        ApiClient client = new ApiClient(this);
        client.postUrl(params, "http://www.shop.example/API/index.php?r=recharge/payBefore", new RechargeCallback(this));
    }

    /**
     * The format is payId, then "_0_", then the current time in milliseconds. With payId 37 and a
     * time of 123456 the result is "37_0_123456".
     */
    private String createTradeNo() {
        return payId + "_0_" + System.currentTimeMillis();
    }

    private String getPayName() {
        return "萌宠充值";
    }

    // Falls back to the second entry when no bonus matches the selected amount
    private RechargeBonus getSelectedBonus() {
        for (int i = 0; i < bonusList.size(); i++) {
            if (bonusList.get(i).getMoney() == selectedMoney) {
                return bonusList.get(i);
            }
        }

        return bonusList.get(1);
    }

    private void initViews() {
        context = this;
        // Publishes this activity through the static field before any request can start.
        instance = this;
        ActivityUtils.init(context);
        userInfo = YMApplication.getInstance().getUserInfo();
        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);

        // The catalog must be loaded before refreshViews runs, because refreshViews reads it
        // through getSelectedBonus.
        bonusList.addAll(AppCatalogs.getRechargeBonuses());
        money500View = (TextView) findViewById(R.id.tv_money_500);
        money1000View = (TextView) findViewById(R.id.tv_money_1000);
        money2000View = (TextView) findViewById(R.id.tv_money_2000);
        money5000View = (TextView) findViewById(R.id.tv_money_5000);

        moneyCheckIcon = (ImageView) findViewById(R.id.iv_bonus_money);
        memberCheckIcon = (ImageView) findViewById(R.id.iv_bonus_member);

        moneyDiscountLayout = (RelativeLayout) findViewById(R.id.rl_discount_money);
        memberDiscountLayout = (RelativeLayout) findViewById(R.id.rl_discount_member);

        memberBonusText = (TextView) findViewById(R.id.tv_bonus_member);
        moneyBonusText = (TextView) findViewById(R.id.tv_bonus_money);

        payTypeView = (PayTypeView) findViewById(R.id.pt_pay);
        payButton = (TextView) findViewById(R.id.btn_pay);

        money500View.setOnClickListener(this);
        money1000View.setOnClickListener(this);
        money2000View.setOnClickListener(this);
        money5000View.setOnClickListener(this);

        moneyDiscountLayout.setOnClickListener(this);
        memberDiscountLayout.setOnClickListener(this);

        // The shared touch listener is added next to the click listener, and both stay active.
        payButton.setOnTouchListener(UiUtil.touchListener);
        payButton.setOnClickListener(this);

        // Draws the starting state for the default amount of 500.
        refreshViews();
    }

    /**
     * Runs at start and on every amount change. It resets bonusType to 0 and shows both check
     * icons unchecked, so the user must pick a gift again after changing the amount.
     */
    private void refreshViews() {
        bonusType = 0;
        moneyCheckIcon.setVisibility(View.VISIBLE);
        memberCheckIcon.setVisibility(View.VISIBLE);
        moneyCheckIcon.setImageResource(R.drawable.icon_check_normal);
        memberCheckIcon.setImageResource(R.drawable.icon_check_normal);
        // getSelectedBonus is called twice here. Both calls return the same entry, because
        // selectedMoney does not change between them.
        moneyBonusText.setText("赠送" + getSelectedBonus().getBonus_money() + "元充值金");
        memberBonusText.setText("获得" + getSelectedBonus().getBonus_member_month() + "个月萌宠会员");

        // Exactly one amount button gets the filled style and white text; the other three get the
        // bordered style.
        if (selectedMoney == AMOUNT_500) {
            money500View.setTextColor(getResources().getColor(R.color.white));
            money500View.setBackgroundResource(R.drawable.btn_full_main);
        } else {
            money500View.setTextColor(getResources().getColor(R.color.main));
            money500View.setBackgroundResource(R.drawable.border_btn_main);
        }

        if (selectedMoney == AMOUNT_1000) {
            money1000View.setTextColor(getResources().getColor(R.color.white));
            money1000View.setBackgroundResource(R.drawable.btn_full_main);
        } else {
            money1000View.setTextColor(getResources().getColor(R.color.main));
            money1000View.setBackgroundResource(R.drawable.border_btn_main);
        }

        if (selectedMoney == AMOUNT_2000) {
            money2000View.setTextColor(getResources().getColor(R.color.white));
            money2000View.setBackgroundResource(R.drawable.btn_full_main);
        } else {
            money2000View.setTextColor(getResources().getColor(R.color.main));
            money2000View.setBackgroundResource(R.drawable.border_btn_main);
        }

        if (selectedMoney == AMOUNT_5000) {
            money5000View.setTextColor(getResources().getColor(R.color.white));
            money5000View.setBackgroundResource(R.drawable.btn_full_main);
            // Runs after the member text was set above, so for 5000 it replaces the month count
            // with the permanent-membership text.
            memberBonusText.setText("赠送永久萌宠会员");
        } else {
            money5000View.setTextColor(getResources().getColor(R.color.main));
            money5000View.setBackgroundResource(R.drawable.border_btn_main);
        }

        // Example: choosing 2000 shows "需支付2000元" on the button.
        payButton.setText("需支付" + selectedMoney + "元");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_money_500:
                // Tapping the amount already chosen does nothing, so a gift choice survives a
                // repeat tap.
                if (selectedMoney != AMOUNT_500) {
                    selectedMoney = AMOUNT_500;
                    refreshViews();
                }
                break;
            case R.id.tv_money_1000:
                if (selectedMoney != AMOUNT_1000) {
                    selectedMoney = AMOUNT_1000;
                    refreshViews();
                }
                break;
            case R.id.tv_money_2000:
                if (selectedMoney != AMOUNT_2000) {
                    selectedMoney = AMOUNT_2000;
                    refreshViews();
                }
                break;
            case R.id.tv_money_5000:
                if (selectedMoney != AMOUNT_5000) {
                    selectedMoney = AMOUNT_5000;
                    refreshViews();
                }
                break;
            case R.id.rl_discount_money:
                // Choosing a gift checks its icon and hides the other icon. refreshViews shows
                // both again on the next amount change.
                if (bonusType != BONUS_TYPE_MONEY) {
                    bonusType = BONUS_TYPE_MONEY;
                    moneyCheckIcon.setVisibility(View.VISIBLE);
                    moneyCheckIcon.setImageResource(R.drawable.icon_check_select);
                    memberCheckIcon.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_discount_member:
                if (bonusType != BONUS_TYPE_MEMBER) {
                    bonusType = BONUS_TYPE_MEMBER;
                    moneyCheckIcon.setVisibility(View.GONE);
                    memberCheckIcon.setVisibility(View.VISIBLE);
                    memberCheckIcon.setImageResource(R.drawable.icon_check_select);
                }
                break;
            case R.id.btn_pay:
                // A value of 0 means no gift is chosen yet, so payment stops here with a prompt.
                if (bonusType == 0) {
                    UiUtil.showToast(context, "您还未选择赠送优惠");
                    return;
                }

                // The entry is looked up again at tap time, using the current amount.
                RechargeBonus selectedInfo = getSelectedBonus();
                prepareBonusOrder(selectedInfo);
                break;
        }
    }

}
