/*
 * Team finance page that only shows a placeholder empty view with a "coming soon" message; the
 * click handler has no cases.
 */
package com.dravodor.mobile.activity.team.wait;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.view.PageEmptyView;

import app.base.BaseActivity;

/**
 * 团队财务页面
 */
public class TeamFinanceActivity extends BaseActivity implements View.OnClickListener {
    public Context context;
    public PageEmptyView emptyView;//空页面

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_finance);
        initViews();
    }

    private void initViews() {
        context = this;
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        emptyView.setData("功能正在加紧开发中，即将上线.....");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
