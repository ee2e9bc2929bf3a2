/*
 * Shows the foster-family certification checklist: agreement, experience, room, identity and
 * payment rows, plus one submit button. onCreate builds the views and asks the server for the
 * current application through loadApplyInfo; the reply goes to ApplyIndexCallback. The application
 * record is read from the shared AppState.fosterApply by both updateStatusViews and onClick, so
 * every row's status and every click decision depends on that record being loaded. onResume
 * redraws the statuses, so edits made on the sub-screens show up on return. The static call*
 * helpers let the callback and listener classes reach the private loading and redraw methods.
 */
package com.dravodor.mobile.activity.service.foster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.foster.task.ApplyRefreshListener;
import app.foster.task.ApplyIndexCallback;
import app.foster.task.ApplySubmitCallback;
import app.api.ApiClient;
import app.util.StringUtil;
import app.util.UiUtil;
import app.config.AppState;

import java.util.HashMap;

/**
 * @desc 领喵家庭认证
 */

public class FosterApplyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initViews and used as the context for toasts and the intents that open the
     * sub-screens.
     */
    public Context context;

    /**
     * Pull-to-refresh container; its listener gets this activity so a pull can trigger a reload
     * through callLoadApplyInfo.
     */
    public PullToRefreshScrollView scrollView;
    public RelativeLayout experienceLayout, roomLayout, identityLayout, payLayout, agreementLayout;
    public TextView experienceStatusText, roomStatusText, identityStatusText, payStatusText, agreementStatusText, applyButton;

    // 供回调类调用
    public static void callLoadApplyInfo(FosterApplyActivity activity) {
        activity.loadApplyInfo();
    }

    // 供回调类调用
    public static void callUpdateStatusViews(FosterApplyActivity activity) {
        activity.updateStatusViews();
    }

    /**
     * Posts an empty parameter map, so the request carries no form data. showLoading runs first,
     * and the reply is handled by ApplySubmitCallback.
     */
    private void submitApply() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        new ApiClient(FosterApplyActivity.this).postUrl(params, "http://www.petcare.example/API/index.php?r=fosterApply/submit", new ApplySubmitCallback(this));
    }

    private void initViews() {
        context = this;

        experienceLayout = findViewById(R.id.rl_experience);
        roomLayout = findViewById(R.id.rl_room_info);
        identityLayout = findViewById(R.id.rl_identity);
        payLayout = findViewById(R.id.rl_pay);
        agreementLayout = findViewById(R.id.rl_agreement);

        experienceStatusText = findViewById(R.id.tv_status_experience);
        roomStatusText = findViewById(R.id.tv_status_room);
        identityStatusText = findViewById(R.id.tv_status_identity);
        payStatusText = findViewById(R.id.tv_status_pay);
        agreementStatusText = findViewById(R.id.tv_status_agreement);
        applyButton = findViewById(R.id.btn_apply);

        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // PULL_FROM_START enables only pull-down refresh; there is no pull-up paging on this
        // screen.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new ApplyRefreshListener(this));

        // Every clickable row and the button share this activity's onClick, which dispatches on
        // the view id.
        applyButton.setOnClickListener(this);
        experienceLayout.setOnClickListener(this);
        roomLayout.setOnClickListener(this);
        identityLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
    }

    /**
     * Runs from onCreate and, through callLoadApplyInfo, from the refresh listener and callbacks.
     * The parameter map is always empty.
     */
    private void loadApplyInfo() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        new ApiClient(FosterApplyActivity.this).postUrl(params, "http://www.petcare.example/API/index.php?r=fosterApply/index", new ApplyIndexCallback(this));
    }

    /**
     * Does nothing while AppState.fosterApply is null, so the rows keep their previous text. Each
     * row tests one field: zero or empty gives the main colour and a "not done" label, anything
     * else gives grey and a "done" label. For example, room_size 0 shows 未填写 and room_size 20
     * shows 已填写.
     */
    private void updateStatusViews() {
        if (AppState.fosterApply != null) {
            if (AppState.fosterApply.getIs_agreement() == 0) {
                agreementStatusText.setTextColor(getResources().getColor(R.color.main));
                agreementStatusText.setText("未阅读");
            } else {
                agreementStatusText.setTextColor(getResources().getColor(R.color.grey));
                agreementStatusText.setText("已同意");
            }
            if (AppState.fosterApply.getRoom_size() == 0) {
                roomStatusText.setTextColor(getResources().getColor(R.color.main));
                roomStatusText.setText("未填写");
            } else {
                roomStatusText.setTextColor(getResources().getColor(R.color.grey));
                roomStatusText.setText("已填写");
            }
            if (StringUtil.isEmpty(AppState.fosterApply.getPet_experience())) {
                experienceStatusText.setTextColor(getResources().getColor(R.color.main));
                experienceStatusText.setText("未填写");
            } else {
                experienceStatusText.setTextColor(getResources().getColor(R.color.grey));
                experienceStatusText.setText("已填写");
            }
            if (StringUtil.isEmpty(AppState.fosterApply.getReal_name())) {
                identityStatusText.setTextColor(getResources().getColor(R.color.main));
                identityStatusText.setText("未提交");
            } else {
                identityStatusText.setTextColor(getResources().getColor(R.color.grey));
                identityStatusText.setText("已提交");
            }
            if (AppState.fosterApply.getPay_money() == 0) {
                payStatusText.setTextColor(getResources().getColor(R.color.main));
                payStatusText.setText("未缴纳");
            } else {
                payStatusText.setTextColor(getResources().getColor(R.color.grey));
                payStatusText.setText("已缴纳");
            }
            // Resets the button to unclickable with the outline background before deciding, so an
            // enabled state left over from an earlier call cannot persist.
            applyButton.setClickable(false);
            applyButton.setBackgroundResource(R.drawable.btn_full_list_line);
            if (AppState.fosterApply.getStatus() == 0) {
                applyButton.setText("提交申请");
                // Payment is not part of the condition. With is_agreement 1, non-empty experience,
                // a non-empty real name, room_size 20 and pay_money 0, the button still becomes
                // clickable.
                if (AppState.fosterApply.getIs_agreement() > 0 &&
                        !StringUtil.isEmpty(AppState.fosterApply.getPet_experience()) &&
                        !StringUtil.isEmpty(AppState.fosterApply.getReal_name()) &&
                        AppState.fosterApply.getRoom_size() > 0) {

                    applyButton.setClickable(true);
                    applyButton.setBackgroundResource(R.drawable.btn_full_main);
                }
            } else if (AppState.fosterApply.getStatus() == 1) {
                applyButton.setText("审核中");
            } else {
                applyButton.setText("审核已通过");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every click, the submit button included, is refused with a toast until an application
        // record has been loaded.
        if (AppState.fosterApply == null) {
            UiUtil.showToast(context, "请重新刷新数据");
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_apply:
                submitApply();
                break;
            case R.id.rl_agreement:
                // The agreement page opens only while status is 0. Once the application is
                // submitted, the rows stop navigating.
                if (AppState.fosterApply.getStatus() == 0) {
                    intent = new Intent(context, FosterApWebActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_experience:
                if (AppState.fosterApply.getStatus() == 0) {
                    // The experience, room and identity rows also need the agreement to be
                    // accepted first. Otherwise they toast and return without opening anything.
                    if (AppState.fosterApply.getIs_agreement() == 0) {
                        UiUtil.showToast(context, "请先阅读寄养说明");
                        return;
                    }
                    intent = new Intent(context, FosterApExperienceActivity.class);
                    // Only the experience screen gets the is_apply=true extra.
                    intent.putExtra("is_apply", true);
                    startActivity(intent);
                }
                break;
            case R.id.rl_room_info:
                if (AppState.fosterApply.getStatus() == 0) {
                    if (AppState.fosterApply.getIs_agreement() == 0) {
                        UiUtil.showToast(context, "请先阅读寄养说明");
                        return;
                    }
                    intent = new Intent(context, FosterApRoomActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_identity:
                if (AppState.fosterApply.getStatus() == 0) {
                    if (AppState.fosterApply.getIs_agreement() == 0) {
                        UiUtil.showToast(context, "请先阅读寄养说明");
                        return;
                    }
                    intent = new Intent(context, FosterApIdentityActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_pay:
                if (AppState.fosterApply.getStatus() == 0) {
                    // 暂无操作
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foster_apply);
        initViews();
        // initViews must run first, because the callback for this request updates the views it
        // looks up.
        loadApplyInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from AppState.fosterApply each time the screen returns, picking up changes saved
        // on the sub-screens without a new request.
        updateStatusViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
