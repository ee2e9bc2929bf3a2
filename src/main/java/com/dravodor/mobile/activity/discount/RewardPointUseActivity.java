/*
 * Shows the user's reward points, the money they can be turned into, and a list of coupons that
 * can be bought with points. On create it requests the exchange configuration. updatePoints then
 * works out the unused points from the application's user info and redraws the counts and the
 * list. Exchanging all points for wallet balance goes through a confirmation dialog, while
 * exchanging a coupon sends its id; both show a loading indicator before posting. The private
 * actions are reached through static wrappers that take the activity, which lets listeners and
 * callbacks built with this instance start them.
 */
package com.dravodor.mobile.activity.discount;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.member.UserLevelDesActivity;
import com.dravodor.mobile.bean.CouponInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.adapter.RewardCouponAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.discount.coupon.CouponExchangeCallback;
import app.discount.coupon.RewardPointExchangeCallback;
import app.discount.coupon.RewardPointExchangeClickListener;
import app.discount.coupon.RewardPointListCallback;
import app.discount.coupon.RewardPointRefreshListener;
import app.discount.coupon.RewardPointMoneyConfirmListener;
import app.ui.dialog.ConfirmDialog;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分兑换.
 */
public class RewardPointUseActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public ExpandableHeightListView listView;

    public RewardCouponAdapter adapter;
    /**
     * Rows for the adapter. The adapter also receives a click listener built with this activity
     * for per-row exchange.
     */
    public List<CouponInfo> coupons = new ArrayList<>();

    public TextView pointsView;
    public TextView moneyView;
    public TextView exchangeButton;
    public PullToRefreshScrollView scrollView;
    public TextView ruleView;
    public UserInfo userInfo;
    /**
     * Unused points, set in updatePoints as total earned minus used.
     */
    public int points;
    /**
     * Amount shown beside the exchange button. The button refuses while it is exactly 0, and this
     * class never assigns it.
     */
    public double money;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewardpoint_use);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        context = this;

        // 积分规则
        ruleView = (TextView) findViewById(R.id.txt_reward_rule);
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be turned back on in the next line.
        ruleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        ruleView.getPaint().setAntiAlias(true);//抗锯齿
        ruleView.setOnClickListener(this);

        // 列表
        listView = (ExpandableHeightListView) findViewById(R.id.listview);

        // 可兑换的金额
        moneyView = (TextView) findViewById(R.id.tv_money);

        // 当前积分
        pointsView = (TextView) findViewById(R.id.tv_reward_point);

        // 兑换现金
        exchangeButton = (TextView) findViewById(R.id.btn_exhcange_money);
        exchangeButton.setOnClickListener(this);

        listView.setExpanded(true);
        adapter = new RewardCouponAdapter(this, coupons, new RewardPointExchangeClickListener(this));
        listView.setAdapter(adapter);

        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Only pulling down from the top refreshes; pulling up does nothing.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new RewardPointRefreshListener(this));

        // 加载积分兑换配置
        loadExchangeInfo();
    }

    /**
     * 重新加载积分兑换配置
     */
    public static void reloadExchangeInfo(RewardPointUseActivity activity) {
        activity.loadExchangeInfo();
    }

    /**
     * 加载积分兑换配置
     */
    private void loadExchangeInfo() {
        HashMap<String, String> map = new HashMap<>();
        ApiClient apiService = new ApiClient(this);
        apiService.postUrl(map, "http://www.mall.example/API/index.php?r=rewardPoint/exchange", new RewardPointListCallback(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_exhcange_money) {
            // An exact comparison with 0, so any other value, even a fraction, goes on to the
            // dialog.
            if (money == 0) {
                UiUtil.showToast(context, "当前可兑换积分不足，无法兑换");
                return;
            }
            // The money exchange starts only from the dialog's confirm listener, which is given
            // this activity.
            ConfirmDialog dialog = new ConfirmDialog(context,
                    new RewardPointMoneyConfirmListener(this));
            dialog.setTitleText("确认要兑换所有积分为钱包余额？", 0);
            dialog.setConfirmButton("确认", 0);
            dialog.show();
        } else if (id == R.id.txt_reward_rule) {
            // The underlined rule text opens the user level description screen.
            startActivity(new Intent(context, UserLevelDesActivity.class));
        }
    }

    public static void exchangeCouponById(RewardPointUseActivity activity, int id) {
        activity.exchangeCoupon(id);
    }

    /**
     * 兑换优惠券
     */
    private void exchangeCoupon(int id) {
        // The loading indicator is shown before posting and is not hidden anywhere in this class.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        ApiService apiService = new ApiClient(this);
        // The coupon id is sent as cid in decimal; for example, id 7 becomes "7".
        map.put("cid", id + "");
        apiService.postUrl(map, "http://www.mall.example/API/index.php?r=rewardPoint/exchangeCoupon", new CouponExchangeCallback(this));
    }

    public static void refreshPoints(RewardPointUseActivity activity) {
        activity.updatePoints();
    }

    /**
     * 更新积分数量和兑换数量
     */
    private void updatePoints() {
        // Makes the container visible; no other line in this class touches it.
        findViewById(R.id.ll_container).setVisibility(View.VISIBLE);
        userInfo = YMApplication.getInstance().getUserInfo();
        // For example, 500 earned and 120 used gives 380 shown.
        points = userInfo.getReward_points() - userInfo.getReward_points_use();
        pointsView.setText("" + points);
        // Uses Java's default double text, so 3.5 shows as 3.5 and 10 as 10.0.
        moneyView.setText("" + money);
        adapter.notifyDataSetChanged();
    }

    /**
     * 将积分兑换成钱包余额
     */
    public static void triggerExchangeMoney(RewardPointUseActivity activity) {
        activity.exchangeMoney();
    }

    /**
     * 将积分兑换成现金
     */
    private void exchangeMoney() {
        // The request carries no amount or points value; only the endpoint sets it apart from the
        // other posts.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        ApiClient apiService = new ApiClient(this);
        apiService.postUrl(map, "http://www.mall.example/API/index.php?r=rewardPoint/exchangeMoney", new RewardPointExchangeCallback(this));
    }

}
