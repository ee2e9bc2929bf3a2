/*
 * Pet sterilization page that only shows an empty view saying no coupons are currently available
 * to apply for; the click handler has no cases.
 */
package com.dravodor.mobile.activity.team.wait;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.view.PageEmptyView;

import app.base.BaseActivity;

/**
 * 宠物绝育
 */
public class TeamSterilizeActivity extends BaseActivity implements View.OnClickListener {
    public Context context;
    public PageEmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_sterilize);
        initViews();
    }

    private void initViews() {
        context = this;
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        emptyView.setData("暂时没有可以申请的绝育优惠券");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
