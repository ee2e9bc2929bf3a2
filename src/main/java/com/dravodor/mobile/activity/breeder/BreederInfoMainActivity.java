/*
 * Fensavel management screen that loads the fensavel's basic info on create, and again after the
 * basic-info editor returns RESULT_OK. Each row click starts its sub-screen, and the apply button
 * posts an apply-online request. The load and apply requests go to callbacks that hold this
 * activity; refreshStatus lets them redraw the apply button from breederInfo. breederInfo is null
 * until a load callback sets it, so before then the profile row shows a toast instead of opening.
 */
package com.dravodor.mobile.activity.breeder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.breeder.batch.BreederBatchListActivity;
import com.dravodor.mobile.activity.breeder.feedback.BreederFeedbackIndexActivity;
import com.dravodor.mobile.activity.breeder.info.BreederBasicActivity;
import com.dravodor.mobile.activity.breeder.info.BreederConfigActivity;
import com.dravodor.mobile.activity.breeder.note.BreederNoteSelectActivity;
import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyListActivity;
import com.dravodor.mobile.activity.breeder.petparent.PetParentListActivity;
import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleListActivity;
import com.dravodor.mobile.activity.fensavel.FensavelProfileActivity;
import com.dravodor.mobile.bean.BreederInfo;

import app.api.ApiClient;
import app.base.BaseActivity;
import app.breeder.callback.BreederInfoLoadCallback;
import app.breeder.callback.BreederInfoStatusCallback;
import app.util.StringUtil;
import app.util.UiUtil;

import java.util.HashMap;

/**
 * Fensavel management hub: opens the sub-screens and shows whether the fensavel can apply to go
 * online.
 */
public class BreederInfoMainActivity extends BaseActivity implements View.OnClickListener {
    //配置请求码
    public static final int REQUEST_BASIC_CODE = 1001;
    //发出请求的上下文对象
    public Context context;
    //申请状态
    public TextView applyStatusText;
    //猫舍信息
    public BreederInfo breederInfo;

    /**
     * Posts an empty map; the reply goes to the status callback, which can redraw the button
     * through refreshStatus.
     */
    private void applyOnline() {
        HashMap map = new HashMap();
        new ApiClient(context).postUrl(map, "http://www.service.example/API/index.php?r=breeder/applyOnline", new BreederInfoStatusCallback(this));
    }

    /**
     * Posts an empty map; called from onCreate and after a successful edit of the basic info.
     */
    private void loadBasicInfo() {
        HashMap map = new HashMap();
        new ApiClient(context).postUrl(map, "http://www.service.example/API/index.php?r=breeder/infoBasic", new BreederInfoLoadCallback(this));
    }

    private void initViews() {
        context = this;
        // applyButton is declared lower in the class but must be assigned here, before its
        // listener is set at the end of this method.
        applyButton = (TextView) findViewById(R.id.btn_apply);
        applyStatusText = (TextView) findViewById(R.id.txt_apply);
        //批次管理
        findViewById(R.id.rl_batch).setOnClickListener(this);
        //父母猫管理
        findViewById(R.id.rl_pet_parent).setOnClickListener(this);
        //日程管理
        findViewById(R.id.rl_schedule).setOnClickListener(this);
        //待售宠物管理
        findViewById(R.id.rl_pet_info).setOnClickListener(this);
        //笔记管理
        findViewById(R.id.rl_note).setOnClickListener(this);
        //反馈管理
        findViewById(R.id.rl_feedback).setOnClickListener(this);
        //猫舍设置
        findViewById(R.id.rl_breeder_detail).setOnClickListener(this);
        //猫舍资料
        findViewById(R.id.rl_breeder_basic).setOnClickListener(this);
        //猫舍主页
        findViewById(R.id.rl_profile).setOnClickListener(this);
        //申请上线按钮
        applyButton.setOnClickListener(this);
    }

    /**
     * Reads breederInfo without a null check, so it must run only after the info is loaded. Status
     * 1 makes an active apply button and status 2 a grey, unclickable under-review button. Any
     * other status leaves the button and status text as they were.
     */
    private void updateApplyButton() {
        //如果猫舍未上线
        if (this.breederInfo.getStatus() == 1) {
            applyButton.setVisibility(View.VISIBLE);
            applyButton.setText("申请上线");
            applyButton.setBackgroundResource(R.drawable.btn_full_main);
            applyButton.setClickable(true);
            applyStatusText.setVisibility(View.VISIBLE);
            //如果猫舍上线审核中
        } else if (this.breederInfo.getStatus() == 2) {
            applyButton.setVisibility(View.VISIBLE);
            applyButton.setText("上线审核中");
            applyButton.setBackgroundResource(R.drawable.btn_full_grey_more);
            applyButton.setClickable(false);
            applyStatusText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static entry so the callbacks can reach the private updateApplyButton.
     */
    public static void refreshStatus(BreederInfoMainActivity context) {
        context.updateApplyButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //猫舍资料修改后重新加载
        if (resultCode == RESULT_OK && requestCode == REQUEST_BASIC_CODE) {
            // Only a RESULT_OK from the basic-info editor reloads; a cancelled edit keeps the
            // current info.
            loadBasicInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //批次管理
            case R.id.rl_batch:
                startActivity(new Intent(context, BreederBatchListActivity.class));
                break;
            //父母猫管理
            case R.id.rl_pet_parent:
                startActivity(new Intent(context, PetParentListActivity.class));
                break;
            //申请上线
            case R.id.btn_apply:
                applyOnline();
                break;
            //日程管理
            case R.id.rl_schedule:
                startActivity(new Intent(context, BreederScheduleListActivity.class));
                break;
            //待售宠物管理
            case R.id.rl_pet_info:
                startActivity(new Intent(context, BreederPetbuyListActivity.class));
                break;
            //笔记管理
            case R.id.rl_note:
                startActivity(new Intent(context, BreederNoteSelectActivity.class));
                break;
            //反馈管理
            case R.id.rl_feedback:
                startActivity(new Intent(context, BreederFeedbackIndexActivity.class));
                break;
            //猫舍设置
            case R.id.rl_breeder_detail:
                startActivity(new Intent(context, BreederConfigActivity.class));
                break;
            //猫舍资料
            case R.id.rl_breeder_basic:
                // Opened for a result so that saved basic info triggers a reload in
                // onActivityResult.
                startActivityForResult(new Intent(context, BreederBasicActivity.class), REQUEST_BASIC_CODE);
                break;
            //猫舍主页
            case R.id.rl_profile:
                // Needs loaded info with a non-empty name; otherwise the user is told to complete
                // the basic info first.
                if (breederInfo != null && !StringUtil.isEmpty(breederInfo.getName())) {
                    // The extra marks the profile as opened from this management screen.
                    startActivity(new Intent(context, FensavelProfileActivity.class).putExtra("is_from_admin", true));
                } else {
                    UiUtil.showToast(context, "请先完善猫舍基础信息");
                }
                break;
            default:
                break;
        }
    }

    //猫舍申请上线按钮
    public TextView applyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_info_main);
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
