/*
 * Breeder home screen that loads the fensavel's basic info on create, on pull-to-refresh through
 * reloadBasicInfo, and after a RESULT_OK under REQUEST_CODE. The load callback holds this activity
 * and can call refreshBasicText to show or hide the basic-info text by status. Only the
 * fensavel-info row opens a screen; the other five rows are dimmed and answer with a coming-soon
 * toast.
 */
package com.dravodor.mobile.activity.breeder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.BreederInfo;

import app.api.ApiClient;
import app.base.BaseActivity;
import app.breeder.callback.BreederMainCallback;
import app.breeder.callback.BreederMainRefreshListener;
import app.util.UiUtil;

import java.util.HashMap;

/**
 * Breeder home screen: only the fensavel-info entry opens anything, and the others are shown as
 * coming soon.
 */
public class BreederMainActivity extends BaseActivity implements View.OnClickListener {
    //请求码
    public static final int REQUEST_CODE = 1001;
    //上下文
    public Context context;
    //猫舍信息
    public RelativeLayout breederInfoLayout;
    //猫咪预定
    public RelativeLayout orderLayout;
    //聊天
    public RelativeLayout talkLayout;
    //投诉建议
    public RelativeLayout complainLayout;
    //猫舍商城
    public RelativeLayout mallLayout;
    //商品管理
    public RelativeLayout productLayout;
    //基础信息文字
    public TextView basicText;
    //猫舍详情
    public BreederInfo breederInfo;
    //下拉刷新
    public PullToRefreshScrollView refreshLayout;

    /**
     * Static entry so the refresh listener can reach the private loader.
     */
    public static void reloadBasicInfo(BreederMainActivity context) {

        context.loadBasicInfo();
    }

    public static void refreshBasicText(BreederMainActivity context) {
        context.updateBasicText();
    }

    private void loadBasicInfo() {
        HashMap map = new HashMap();
        // Posts an empty map; this method does not set breederInfo, and the reply goes to
        // BreederMainCallback.
        new ApiClient(context).postUrl(map, "http://www.service.example/API/index.php?r=breeder/infoBasic", new BreederMainCallback(this));
    }

    private void initViews() {
        context = this;
        breederInfoLayout = (RelativeLayout) findViewById(R.id.rl_breeder_info);
        orderLayout = (RelativeLayout) findViewById(R.id.rl_order);
        talkLayout = (RelativeLayout) findViewById(R.id.rl_talk);
        complainLayout = (RelativeLayout) findViewById(R.id.rl_complain);
        mallLayout = (RelativeLayout) findViewById(R.id.rl_mall);
        productLayout = (RelativeLayout) findViewById(R.id.rl_product);
        basicText = (TextView) findViewById(R.id.tv_basic);
        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        refreshLayout.setOnRefreshListener(new BreederMainRefreshListener(this));
        breederInfoLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        productLayout.setOnClickListener(this);
        talkLayout.setOnClickListener(this);
        complainLayout.setOnClickListener(this);
        mallLayout.setOnClickListener(this);
        //未开放的入口置灰
        UiUtil.setAlphaRecursive(orderLayout, 0.7f);
        // Dimming only lowers the alpha of each row and its children to 0.7; the rows keep their
        // click listeners, so onClick can answer them with a toast.
        UiUtil.setAlphaRecursive(productLayout, 0.7f);
        UiUtil.setAlphaRecursive(talkLayout, 0.7f);
        UiUtil.setAlphaRecursive(complainLayout, 0.7f);
        UiUtil.setAlphaRecursive(mallLayout, 0.7f);
    }

    private void updateBasicText() {
        // Reads breederInfo, so it must run only after a load has set it. Status 0 hides the text
        // and any other status shows it.
        if (breederInfo.getStatus() == 0) {
            basicText.setVisibility(View.GONE);
        } else {
            basicText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only on RESULT_OK under REQUEST_CODE; other results leave breederInfo as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            loadBasicInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //猫舍资料
            case R.id.rl_breeder_info:
                startActivity(new Intent(context, BreederInfoMainActivity.class));
                return;
            //投诉
            case R.id.rl_complain:
                //商品
            case R.id.rl_product:
                //预定
            case R.id.rl_order:
                //商城
            case R.id.rl_mall:
                //聊天
            case R.id.rl_talk:
                // The five unopened rows fall through to this one shared toast.
                UiUtil.showToast(context, "即将开放");
                return;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_main);
        initViews();
        loadBasicInfo();
    }

    @Override
    public void onDestroy() {
        // Only delegates to the superclass.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
