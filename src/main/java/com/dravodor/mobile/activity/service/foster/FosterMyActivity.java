/*
 * Menu screen for the user's own foster home. It never loads data itself: it reads the shared
 * AppState.fosterInfo, and onResume re-runs refreshStatus so the status note follows changes made
 * on other screens. Clicks are ignored while that record is null, except for the rules page.
 * Status 2 blocks orders, account, profile and settings, but leaves room info open so the missing
 * details can be filled in.
 */
package com.dravodor.mobile.activity.service.foster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.config.AppState;
import app.util.Navigator;
import app.util.UiUtil;

public class FosterMyActivity extends BaseActivity implements View.OnClickListener {

    public Context context;

    public RelativeLayout roomInfoLayout;
    public RelativeLayout orderLayout;
    public RelativeLayout accountLayout;
    public RelativeLayout settingLayout;
    public RelativeLayout roomProfileLayout;
    public RelativeLayout introLayout;

    public TextView statusView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foster_my);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, not just once at creation, so edits made elsewhere
        // show up.
        this.refreshStatus();
    }


    private void initViews() {
        context = this;

        roomInfoLayout = (RelativeLayout) findViewById(R.id.rl_room_info);
        orderLayout = (RelativeLayout) findViewById(R.id.rl_order);
        accountLayout = (RelativeLayout) findViewById(R.id.rl_account);
        settingLayout = (RelativeLayout) findViewById(R.id.rl_setting);
        roomProfileLayout = (RelativeLayout) findViewById(R.id.rl_room_profile);

        statusView = (TextView) findViewById(R.id.tv_status_info);
        introLayout = (RelativeLayout) findViewById(R.id.rl_intro);

        // init view click event
        roomInfoLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        roomProfileLayout.setOnClickListener(this);
        introLayout.setOnClickListener(this);

    }

    /**
     * Maps the shared record's status to the note under the menu. 0 or no record hides it, 1 and 2
     * show their own text, and any other value leaves the view as it was.
     */
    public void refreshStatus() {
        if (AppState.fosterInfo == null) {
            statusView.setVisibility(View.GONE);

        } else if (AppState.fosterInfo.getStatus() == 0) { // 开放营业
            statusView.setVisibility(View.GONE);

        } else if (AppState.fosterInfo.getStatus() == 1) { // 暂停营业
            statusView.setVisibility(View.VISIBLE);
            statusView.setText("*停业整顿中");

        } else if (AppState.fosterInfo.getStatus() == 2) { // 等待完善资料
            statusView.setVisibility(View.VISIBLE);
            statusView.setText("*请点击《信息修改》菜单，完善家庭信息，方可接单");
        }
    }


    @Override
    public void onClick(View v) {
        Intent intentService = null;
        // Every case below except rl_intro reads AppState.fosterInfo without its own null check,
        // so this early return must come first.
        if (AppState.fosterInfo == null && v.getId() != R.id.rl_intro) return;
        switch (v.getId()) {
            case R.id.rl_order:
                // Status 2 means the home's details are incomplete. Orders, account, profile and
                // settings all stop with the same toast in that case.
                if (AppState.fosterInfo.getStatus() == 2) {
                    UiUtil.showToast(context, "请先完善家庭信息");
                } else {
                     intentService = new Intent(context, FosterMyOrderActivity.class);
                    startActivity(intentService);
                }

                break;

            case R.id.rl_account:
                if (AppState.fosterInfo.getStatus() == 2) {
                    UiUtil.showToast(context, "请先完善家庭信息");
                } else {
                    intentService = new Intent(context, FosterMyWithdrawActivity.class);
                    startActivity(intentService);
                }
                break;

            // Not gated by status 2, because this is the screen where the missing details get
            // completed. The home id is passed as the "fid" extra.
            case R.id.rl_room_info:
                // openActivity
                intentService = new Intent(context, FosterMyInfoActivity.class)
                        .putExtra("fid", AppState.fosterInfo.getFid());
                startActivity(intentService);
                break;

            case R.id.rl_room_profile:
                if (AppState.fosterInfo.getStatus() == 2) {
                    UiUtil.showToast(context, "请先完善家庭信息");
                } else {
                    intentService = new Intent(context, FosterInfoActivity.class)
                            .putExtra("fid", AppState.fosterInfo.getFid());
                    startActivity(intentService);
                }
                break;

            case R.id.rl_setting:
                if (AppState.fosterInfo.getStatus() == 2) {
                    UiUtil.showToast(context, "请先完善家庭信息");
                } else {
                    intentService = new Intent(context, FosterMySettingActivity.class);
                    startActivity(intentService);
                }
                break;

            case R.id.rl_intro:
                // The rules page needs no foster data, which is why it alone passes the null guard
                // above.
                Navigator.openWebPage(context, "规则及常见问题", "http://www.app-host.example/index.php/Index/mobile/fosterRule");
                break;
        }
    }
}
