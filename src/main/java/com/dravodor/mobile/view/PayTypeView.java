/*
 * Lets the user pick alipay, weixin or wallet payment, and reports the choice through getPayType.
 * A tap on one of the three rows sets payType and redraws the check marks through
 * updateCheckState. setWalletState shows the wallet row and decides from the user's balance
 * whether it can be picked, and the recharge link opens RechargeActivity. initView does not call
 * updateCheckState, so until a row is tapped the visible checks come from the layout.
 */
package com.dravodor.mobile.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.member.RechargeActivity;
import com.dravodor.mobile.bean.UserInfo;

import app.format.PriceFormatter;

public class PayTypeView extends LinearLayout implements View.OnClickListener {
    public Context context;
    public View rootView;

    public RelativeLayout rlAlipay;
    public RelativeLayout rlWeixin;
    public RelativeLayout rlWallet;
    public LinearLayout llRecharge;

    public ImageView ivAlipay;
    public ImageView ivWeixin;
    public ImageView ivWallet;

    public TextView tvBalance;
    public TextView tvRecharge;

    public View viewWallet;

    // 0: alipay, 1: weixin, 2: wallet
    public int payType = 0;
    /**
     * Set by setWalletState; while it is false, taps on the wallet row are ignored.
     */
    public boolean walletEnabled = true;

    public PayTypeView(Context context) {
        super(context);
        initView(context);
    }

    public PayTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PayTypeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_pay_type, this);
        rlAlipay = (RelativeLayout) rootView.findViewById(R.id.rl_alipay);
        rlWeixin = (RelativeLayout) rootView.findViewById(R.id.rl_weixin);
        rlWallet = (RelativeLayout) rootView.findViewById(R.id.rl_wallet);
        llRecharge = (LinearLayout) rootView.findViewById(R.id.ll_recharge);
        viewWallet = rootView.findViewById(R.id.view_wallet);

        tvBalance = (TextView) rootView.findViewById(R.id.tv_balance);
        tvRecharge = (TextView) rootView.findViewById(R.id.tv_recharge);
        // setFlags replaces every paint flag with the underline flag, which is why anti-aliasing
        // is switched back on right after.
        tvRecharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRecharge.getPaint().setAntiAlias(true);

        ivAlipay = (ImageView) rootView.findViewById(R.id.iv_alipay);
        ivWeixin = (ImageView) rootView.findViewById(R.id.iv_weixin);
        ivWallet = (ImageView) rootView.findViewById(R.id.iv_wallet);

        rlAlipay.setOnClickListener(this);
        rlWeixin.setOnClickListener(this);
        rlWallet.setOnClickListener(this);

        tvRecharge.setOnClickListener(this);
    }

    public int getPayType() {
        return payType;
    }

    /**
     * With show false nothing happens, so the wallet row keeps the visibility the layout gave it.
     * The balance comes from the application's UserInfo, which must be non-null here.
     */
    public void setWalletState(boolean show, double totalFee) {
        if (show) {
            viewWallet.setVisibility(View.VISIBLE);
            rlWallet.setVisibility(View.VISIBLE);
            //检查余额
            UserInfo userInfo = YMApplication.getInstance().getUserInfo();
            tvBalance.setText(getResources().getString(R.string.pay_type_wallet) + "（剩余：" + PriceFormatter.format(userInfo.getWallet_balance()) + "）");
            // Example: totalFee 50 with a balance of 30 disables the wallet, greys the label and
            // shows the recharge link. totalFee 30 with a balance of 30 enables it. A zero balance
            // disables it even when totalFee is 0.
            if (totalFee > userInfo.getWallet_balance() || userInfo.getWallet_balance() == 0) {
                tvBalance.setTextColor(getResources().getColor(R.color.grey));
                walletEnabled = false;
                llRecharge.setVisibility(View.VISIBLE);
            } else {
                tvBalance.setTextColor(getResources().getColor(R.color.font));
                walletEnabled = true;
                llRecharge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides all three marks and then shows one; any payType other than 0 or 1 shows the wallet
     * mark.
     */
    private void updateCheckState() {
        ivAlipay.setVisibility(View.GONE);
        ivWeixin.setVisibility(View.GONE);
        ivWallet.setVisibility(View.GONE);
        if (payType == 0) {
            ivAlipay.setVisibility(View.VISIBLE);
        } else if (payType == 1) {
            ivWeixin.setVisibility(View.VISIBLE);
        } else {
            ivWallet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_alipay:
                payType = 0;
                updateCheckState();
                break;
            case R.id.rl_weixin:
                payType = 1;
                updateCheckState();
                break;
            case R.id.rl_wallet:
                // A tap on a disabled wallet leaves payType unchanged.
                if (walletEnabled) {
                    payType = 2;
                    updateCheckState();
                }
                break;
            case R.id.tv_recharge:
                // Opens the recharge screen using the context captured in initView.
                Intent intent = new Intent(context, RechargeActivity.class);
                context.startActivity(intent);
                break;
        }
    }
}
