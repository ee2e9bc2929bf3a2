/*
 * Placeholder screen: onCreate sets the layout, and initViews fills the PageEmptyView with a fixed
 * message. Nothing else is loaded or wired.
 */
package com.dravodor.mobile.activity.protect;

import android.content.Context;
import android.os.Bundle;

import com.dravodor.mobile.R;
import com.dravodor.mobile.view.PageEmptyView;

import app.base.BaseActivity;

/**
 * 流浪基金申请
 */
public class ProtectFundActivity extends BaseActivity {
    public Context context;
    /**
     * Placeholder view shown while the fund application is not open.
     */
    public PageEmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protect_fund);
        initViews();
    }

    private void initViews() {
        context = this;
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        // The message is hard-coded text passed straight to setData, not a string resource.
        emptyView.setData("功能正在加紧开发中，即将上线.....");
    }
}
