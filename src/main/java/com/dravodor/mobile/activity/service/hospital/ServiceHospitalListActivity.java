/*
 * Hospital list screen that inflates its layout and sets a fixed message on its empty-page view.
 * No view is given this class as its click listener here, and onClick's switch has no cases.
 */
package com.dravodor.mobile.activity.service.hospital;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.view.PageEmptyView;

import app.base.BaseActivity;

public class ServiceHospitalListActivity extends BaseActivity implements View.OnClickListener {

    public Context context;

    public PageEmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_hospital_list);

        initViews();
    }

    private void initViews() {
        context = this;

        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        // The only content set here is the empty-page message, so no list data is loaded on this
        // screen.
        emptyView.setData("暂没有可使用此服务的医院");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
