/*
 * Shows a team's group-join information and lets the user apply to join or edit that information.
 * onCreate reads the team id, wires the two buttons and requests the current information. Each
 * button opens a three-line input dialog with its own callback class. The public static methods
 * forward to private ones so those callback classes and the request callbacks, all built with this
 * activity, can reach them. applyWeixin and editWeixin both reject blank text, show loading, and
 * post the text with the team id.
 */
package com.dravodor.mobile.activity.team;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.team.TeamWeixinRequestCallback;
import app.team.TeamWeixinEditInputCallback;
import app.team.TeamWeixinApplyInputCallback;
import app.team.TeamWeixinSubmitRequestCallback;
import app.team.WeixinApplyCallback;
import app.api.ApiClient;
import app.util.StringUtil;
import app.util.UiUtil;
import app.ui.dialog.EditTextDialog;

import java.util.HashMap;

/**
 * 团队微信群信息页
 */
public class TeamWeixinActivity extends BaseActivity implements View.OnClickListener{

    public Context context;

    /**
     * Read from the tid extra, 0 when absent, and sent with every request.
     */
    public int teamId;

    public TextView applyButton;
    public TextView createButton;
    public TextView weixinView;

    // 供外部回调类调用
    public static void updateApplyState(TeamWeixinActivity activity, int intApplied) {
        activity.updateApplyState(intApplied);
    }

    public static void editWeixin(TeamWeixinActivity activity, String weixin) {
        activity.editWeixin(weixin);
    }

    public static void applyWeixin(TeamWeixinActivity activity, String weixin) {
        activity.applyWeixin(weixin);
    }

    /**
     * 更新申请按钮的状态
     */
    private void updateApplyState(int intApplied) {
        // Only 1 marks the user as already applied, which greys the button and turns off clicks.
        // Any other value restores the active look and turns clicks back on.
        if(intApplied ==1) {
            applyButton.setText("\u5df2\u7533\u8bf7\u52a0\u5165");
            applyButton.setBackgroundResource(R.drawable.btn_full_grey_light);
            applyButton.setClickable(false);
        } else {
            applyButton.setText("\u7533\u8bf7\u52a0\u5165\u5b98\u65b9\u5fae\u4fe1\u7fa4");
            applyButton.setBackgroundResource(R.drawable.btn_full_main);
            applyButton.setClickable(true);
        }
    }

    private void loadWeixinInfo() {

        HashMap<String, String> params = new HashMap<>();
        // Called from onCreate after initViews, so teamId is already set when it is sent.
        params.put("tid", teamId + "");
        ApiClient api = new ApiClient(this);
        api.postUrl(params, "http://www.service.example/API/index.php?r=team/weixinInfo", new TeamWeixinRequestCallback(this));
    }

    private void initViews() {

        context = this;
        teamId = getIntent().getIntExtra("tid", 0);

        applyButton = (TextView) findViewById(R.id.btn_weixin_apply);
        createButton = (TextView) findViewById(R.id.btn_weixin_create);
        weixinView = (TextView) findViewById(R.id.tv_weixin);

        applyButton.setOnClickListener(this);
        createButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_weixin_apply:
                //申请加入
                EditTextDialog dialog = new EditTextDialog(context, new TeamWeixinApplyInputCallback(this));
                // The apply dialog starts with an empty input.
                dialog.setInputLineCount(3);
                dialog.setContentText("\u8bf7\u586b\u5199\u60a8\u7684\u5fae\u4fe1\u53f7\uff0c\u7a0d\u540e\u4f1a\u6709\u5de5\u4f5c\u4eba\u5458\u52a0\u5fae\u4fe1\u5e76\u62c9\u60a8\u5165\u7fa4", View.VISIBLE);
                dialog.show();
                break;
            case R.id.btn_weixin_create:
                EditTextDialog d = new EditTextDialog(context, new TeamWeixinEditInputCallback(this));
                d.setContentText("\u8bbe\u7f6e\u793e\u533a\u5fd7\u613f\u961f\u5fae\u4fe1\u7fa4\u52a0\u7fa4\u65b9\u5f0f\uff0c\u6bd4\u5982\u5148\u52a0\u5fae\u4fe1xxx\uff0c\u7136\u540e\u62c9\u5165\u7fa4\u4e2d", View.VISIBLE);
                d.setInputLineCount(3);
                // Pre-fills the dialog with the text now in weixinView, so the user edits it
                // instead of retyping it.
                d.setInputText(weixinView.getText().toString());
                d.show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_weixin);
        initViews();
        loadWeixinInfo();
    }

    @Override
    public void onResume() {
        // Only defers to the superclass; the information is loaded once in onCreate, not on each
        // resume.
        super.onResume();
    }

    public static void showWeixin(TeamWeixinActivity activity, String weixin) {
        activity.showWeixin(weixin);
    }

    /**
     * 显示加群信息
     */
    private void showWeixin(String weixin) {

        // Empty or missing information hides the text view. In either case createButton's label is
        // switched to match.
        if(StringUtil.isEmpty(weixin)) {
            weixinView.setVisibility(View.GONE);
            createButton.setText("\u6dfb\u52a0\u5fae\u4fe1\u7fa4\u4fe1\u606f");
        } else {
            weixinView.setText(weixin);
            weixinView.setVisibility(View.VISIBLE);
            createButton.setText("\u4fee\u6539\u5fae\u4fe1\u7fa4\u4fe1\u606f");
        }
    }

    /**
     * 申请微信信息
     */
    private void applyWeixin(String weixin) {

        // Blank input stops with a toast before loading is shown or any request is sent.
        if(StringUtil.isEmpty(weixin)) {
            UiUtil.showToast(context,"\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        showLoading();

        HashMap<String, String> params = new HashMap<>();
        params.put("tid", teamId + "");
        params.put("description", weixin);
        String url = "http://www.service.example/API/index.php?r=team/weixinApply";
        ApiClient api = new ApiClient(this);
        api.postUrl(params, url, new WeixinApplyCallback(this));
    }

    /**
     * 修改微信群信息
     */
    private void editWeixin(String weixin) {

        if(StringUtil.isEmpty(weixin)) {
            UiUtil.showToast(context,"\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", teamId + "");
        params.put("weixin", weixin);

        String url = "http://www.service.example/API/index.php?r=team/weixinEdit";
        ApiClient api = new ApiClient(this);
        // The submitted text is given to the callback along with the activity.
        api.postUrl(params, url, new TeamWeixinSubmitRequestCallback(this, weixin));
    }
}
