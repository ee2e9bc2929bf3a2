/*
 * Collects a real name and an 18-character ID number, each entered through an EditTextDialog with
 * its own callback object. It then submits both with the pet id to the blacklist-check endpoint.
 * The checkout screen opens it for a result and passes the pet id in "pid", and
 * AdoptIdentifyRequestCallback handles the server reply.
 */
package com.dravodor.mobile.activity.adopt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.adopt.square.AdoptIdentifyNameCallback;
import app.adopt.square.AdoptIdentifyNumberCallback;
import app.adopt.square.AdoptIdentifyRequestCallback;
import app.base.BaseActivity;
import app.api.ApiClient;
import app.util.UiUtil;
import app.ui.dialog.EditTextDialog;

import java.util.HashMap;

/**
 * Screen: Adopter identity check
 */
public class AdoptIdentifyActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public TextView nameText;
    public TextView numberText;

    /**
     * 0 when the extra is absent; it is sent unchanged.
     */
    public int petId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adopt_identify);
        initViews();
    }

    private void initViews() {
        context = this;
        this.petId = getIntent().getIntExtra("pid", 0);
        nameText = (TextView) findViewById(R.id.tv_name);
        numberText = (TextView) findViewById(R.id.tv_number);
        findViewById(R.id.rl_name).setOnClickListener(this);
        findViewById(R.id.rl_number).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The empty check runs first, then a length check on the trimmed number. Only
                // length is tested, so 17 or 19 characters are rejected whatever they contain.
                if (nameText.getText().toString().equals("") || numberText.getText().toString().equals("")) {
                    UiUtil.showToast(context, "信息填写不完整");
                } else if (numberText.getText().toString().trim().length() != 18) {
                    UiUtil.showToast(context, "身份证格式有误，请检查");
                } else {
                    submitIdentity();
                }
                break;
            case R.id.rl_name:
                EditTextDialog nameDialog = new EditTextDialog(context, new AdoptIdentifyNameCallback(this));
                // The dialog is prefilled with the current text, so reopening it edits the earlier
                // entry.
                nameDialog.setInputText(nameText.getText().toString());
                nameDialog.setTitleText("填写真实姓名", 0);
                nameDialog.show();
                break;
            case R.id.rl_number:
                EditTextDialog numberDialog = new EditTextDialog(context, new AdoptIdentifyNumberCallback(this));
                numberDialog.setInputText(numberText.getText().toString());
                numberDialog.setTitleText("填写身份证号", 0);
                numberDialog.show();
                break;
        }
    }

    private void submitIdentity() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        // The name and number are sent exactly as displayed, without trimming.
        params.put("id_name", nameText.getText().toString());
        params.put("id_number", numberText.getText().toString());
        params.put("pid", "" + petId);
        new ApiClient(context).postUrl(params, "http://www.service.example/API/index.php?r=adoption/checkBlackList", new AdoptIdentifyRequestCallback(this));
    }

}
