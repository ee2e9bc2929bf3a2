/*
 * Collects a real name and an ID number for identity verification. Tapping either row opens an
 * EditTextDialog prefilled with the current value, and TeamIdentifyTextCallback or
 * TeamIdentifyNumberCallback handles the entered text for that row. The submit button checks that
 * both fields are filled and that the trimmed number is 18 characters long. It then posts both
 * values to the identify endpoint, and TeamIdentifyRequestCallback handles the reply.
 */
package com.dravodor.mobile.activity.team;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.api.ApiClient;
import app.base.BaseActivity;
import app.team.TeamIdentifyNumberCallback;
import app.team.TeamIdentifyRequestCallback;
import app.team.TeamIdentifyTextCallback;
import app.ui.dialog.EditTextDialog;
import app.util.UiUtil;

import java.util.HashMap;

/**
 * 实名认证
 */
public class TeamIdentifyActivity extends BaseActivity implements View.OnClickListener {
    public Context context;
    /**
     * The text views hold the entered values; submitIdentify and the check in onClick read them
     * straight from here.
     */
    public TextView tvName;
    public TextView tvNumber;

    private void submitIdentify() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("id_name", tvName.getText().toString());
        // Sends the text exactly as shown, without the trim that the length check in onClick
        // applies.
        params.put("id_number", tvNumber.getText().toString());
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params, "http://www.companion-app.example/API/index.php?r=userInfo/identify", new TeamIdentifyRequestCallback(this));
    }

	private void initViews() {
		context = this;
        tvName = (TextView)findViewById(R.id.tv_name);
        tvNumber = (TextView)findViewById(R.id.tv_number);

        findViewById(R.id.rl_name).setOnClickListener(this);
        findViewById(R.id.rl_number).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
	}

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.rl_name :
                EditTextDialog etd = new EditTextDialog(context, new TeamIdentifyTextCallback(this));
                etd.setInputText(tvName.getText().toString());
                etd.setTitleText("填写真实姓名", 0);
                etd.show();
                break;
            case R.id.rl_number :
                EditTextDialog etd2 = new EditTextDialog(context, new TeamIdentifyNumberCallback(this));
                etd2.setInputText(tvNumber.getText().toString());
                // Only the ID number dialog is switched to numeric input; the name dialog keeps
                // the default input type.
                etd2.setNumericInput();
                etd2.setTitleText("填写身份证号", 0);
                etd2.show();
                break;
            case R.id.btn_submit :
                // Compares the raw text, so a value made only of spaces passes this check and is
                // judged by the length check that follows.
                if(tvName.getText().toString().equals("") || tvNumber.getText().toString().equals("")) {
                    UiUtil.showToast(context, "信息填写不完整");
                    return;
                }
                // The length is counted after trimming, so 17 characters, or 18 plus surrounding
                // spaces that trim to 17, fail here. Only the length is checked, not the content.
                if(tvNumber.getText().toString().trim().length() != 18) {
                    UiUtil.showToast(context, "身份证格式有误，请检查");
                } else {
                    submitIdentify();
                }
                break;
        }
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_identify);
		initViews();
	}
}
