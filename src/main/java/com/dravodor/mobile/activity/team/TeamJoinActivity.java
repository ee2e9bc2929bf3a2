/*
 * Shows a form for asking to join a team: the user writes a message, can add a WeChat id through a
 * dialog, and must be identity-verified before submitting. On creation the screen reads the team
 * and city from the intent and asks the server for the identity status. The request callbacks get
 * this activity and work with its public fields and the static bridge. A submit checks two
 * conditions and then posts the message, the WeChat text and the location held in AppState.tip.
 */
package com.dravodor.mobile.activity.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.team.JoinEnterCallback;
import app.team.JoinIdentifyCallback;
import app.team.TeamJoinTextCallback;
import app.api.ApiClient;
import app.config.AppState;
import app.ui.dialog.EditTextDialog;
import app.util.UiUtil;

import java.util.HashMap;

public class TeamJoinActivity extends BaseActivity implements View.OnClickListener {

    public TextView joinButton, weixinText;
    public EditText feedbackEdit;
    /**
     * getStringExtra returns null when the intent has no "city_code", so this empty default only
     * lasts until initViews runs.
     */
    public String cityCode = "";
    /**
     * An identifyStatus of 0 counts as not verified, both for submitting and for showing the
     * identify row; nothing in this class changes it from 0.
     */
    public int teamId = 0, identifyStatus = 0;
    public Context context;
    public static final int REQUEST_CODE_IDENTIFY = 1002;
    /**
     * Set to true only when the identify screen returns RESULT_OK, so a user can submit in this
     * session without waiting for a new server check.
     */
    public boolean identified = false;

    // Lets the request callbacks, which are separate classes, reach the private method.
    public static void callShowIdentifyViews(TeamJoinActivity activity) {
        activity.showIdentifyViews();
    }

    /**
     * teamId falls back to 0 when the intent has no "tid".
     */
    private void initViews() {
        context = this;
        teamId = getIntent().getIntExtra("tid", 0);
        cityCode = getIntent().getStringExtra("city_code");
        joinButton = (TextView) findViewById(R.id.btn_join);
        weixinText = (TextView) findViewById(R.id.tv_weixin);

        joinButton.setOnTouchListener(UiUtil.touchListener);
        joinButton.setOnClickListener(this);
        findViewById(R.id.rl_identify).setOnClickListener(this);
        findViewById(R.id.rl_weixin).setOnClickListener(this);

        feedbackEdit = (EditText) findViewById(R.id.et_feedback);
    }

    /**
     * submit join
     */
    private void submitJoin() {
        String content = feedbackEdit.getText().toString();
        // Only an exactly empty string is rejected, so a message of only spaces still goes
        // through.
        if (content.equals("")) {
            UiUtil.showToast(context, "内容不能为空哦~");
            return;
        }

        // Either flag is enough: a successful return from the identify screen or a non-zero server
        // status.
        if (!identified && identifyStatus == 0) {
            UiUtil.showToast(context, "请完成实名认证");
            return;
        }

        // The loading state starts here, and no code in this class ends it.
        showLoading();

        HashMap<String, String> postMap = new HashMap<>();
        // AppState.tip and its getPoint() must be non-null at this point, because every getter is
        // called without a check.
        postMap.put("name", AppState.tip.getName());
        postMap.put("content", content);
        postMap.put("weixin", weixinText.getText().toString());
        postMap.put("city_code", cityCode);
        postMap.put("loc_id", AppState.tip.getPoiID());
        postMap.put("loc_type", AppState.tip.getTypeCode());
        // Concatenating with "" turns the double coordinate into its decimal string form.
        postMap.put("loc_longitude", "" + AppState.tip.getPoint().getLongitude());
        postMap.put("loc_latitude", "" + AppState.tip.getPoint().getLatitude());
        // The district and address are joined with no separator, so district "A" and address "B
        // 12" give "AB 12".
        postMap.put("loc_address", AppState.tip.getDistrict() + AppState.tip.getAddress());

        new ApiClient(this).postUrl(postMap, "http://www.service.example/API/index.php?r=team/communityJoin", new JoinEnterCallback(this));
    }

    /**
     * check auth status
     */
    private void checkIdentify() {
        showLoading();

        HashMap<String, String> postMap = new HashMap<>();
        // The request carries no parameters. The callback gets this activity, so it can update
        // identifyStatus and then call callShowIdentifyViews.
        new ApiClient(this).postUrl(postMap, "http://www.service.example/API/index.php?r=userInfo/identifyCheck", new JoinIdentifyCallback(this));
    }

    /**
     * show identify views
     */
    private void showIdentifyViews() {
        // This method only ever makes the two identify views visible and never hides them, so a
        // later status change leaves them showing.
        if (this.identifyStatus == 0) {
            findViewById(R.id.rl_identify).setVisibility(View.VISIBLE);
            findViewById(R.id.view_identify).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the identify screen is cancelled, identified stays false and the verified label stays
        // hidden.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_IDENTIFY) {
                this.identified = true;
                findViewById(R.id.tv_identify).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_identify:
                startActivityForResult(new Intent(context, TeamIdentifyActivity.class), REQUEST_CODE_IDENTIFY);
                break;
            case R.id.rl_weixin:
                EditTextDialog editTextDialog = new EditTextDialog(context, new TeamJoinTextCallback(this));
                editTextDialog.setContentText("官方设有项目微信群，方便同城项目参与者交流学习，同时群里还驻有官方流浪救助方面的专业人士，可以解答各方面疑问，若想加入请填写您的微信号，工作人员会随后拉您进群，若不愿意加入点击取消即可", 0);
                editTextDialog.setInputLineCount(1);
                editTextDialog.show();
                break;
            case R.id.btn_join:
                submitJoin();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_join);
        initViews();
        // This runs after initViews so the views and fields exist before the callback uses them.
        checkIdentify();
    }
}
