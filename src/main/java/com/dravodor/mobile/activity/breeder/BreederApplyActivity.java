/*
 * Form for applying to become a breeder. The description and contact rows are filled through
 * dialogs and the city row through a city picker. Submit posts them together with the breeder type
 * passed in the intent. Each text row is written back by an ApplyTextListener that is told which
 * TextView to fill, while the city returns through onActivityResult with both its name and code.
 * Submit posts only when all three shown texts are non-empty.
 */
package com.dravodor.mobile.activity.breeder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.common.CityChooseActivity;
import com.dravodor.mobile.bean.UserInfo;

import app.api.ApiClient;
import app.base.BaseActivity;
import app.breeder.callback.ApplyCallback;
import app.breeder.callback.ApplyTextListener;
import app.ui.dialog.EditTextDialog;
import app.util.UiUtil;

import java.util.HashMap;

public class BreederApplyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the city picker; onActivityResult accepts a city only under this code with
     * RESULT_OK.
     */
    public static final int CITY_REQUEST_CODE = 1001;
    public Context context;
    public RelativeLayout otherLayout;
    public RelativeLayout contactLayout;
    public TextView submitButton;
    public ImageView imageView;
    public TextView otherText;
    public TextView contactText;
    public TextView cityText;
    public UserInfo userInfo;
    public int breederType;
    /**
     * Stays empty until a city is picked; the submit check looks at the city name text, not at
     * this code.
     */
    public String cityCode = "";

    /**
     * Pre-fills the dialog with the row's current text so editing continues from it. The target
     * TextView goes to the listener, so one dialog type serves both the contact row and the
     * description row.
     */
    private void showEditDialog(final String title, final String info, TextView fromWhere) {
        EditTextDialog dialog = new EditTextDialog(context, new ApplyTextListener(this, fromWhere));
        dialog.setInputText(fromWhere.getText().toString());
        dialog.setInputHint(info);
        dialog.setInputLines(3);
        dialog.setTitleText(title, 0);
        dialog.show();
    }

    private void initViews() {
        context = this;
        // With no "type" extra this is 0, which takes the fensavel-description prompt in onClick.
        breederType = getIntent().getIntExtra("type", 0);
        userInfo = YMApplication.getInstance().getUserInfo();
        imageView = (ImageView) findViewById(R.id.iv_image);
        otherLayout = (RelativeLayout) findViewById(R.id.rl_other);
        contactLayout = (RelativeLayout) findViewById(R.id.rl_contact);
        submitButton = (TextView) findViewById(R.id.btn_submit);
        otherText = (TextView) findViewById(R.id.tv_other);
        contactText = (TextView) findViewById(R.id.tv_contact);
        cityText = (TextView) findViewById(R.id.tv_city_name);
        submitButton.setOnClickListener(this);
        otherLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        findViewById(R.id.rl_city).setOnClickListener(this);
    }

    private void submitApply() {
        HashMap map = new HashMap();
        map.put("content", otherText.getText().toString());
        map.put("contact", contactText.getText().toString());
        map.put("city_name", cityText.getText().toString());
        map.put("city_code", cityCode);
        // Sent as text, so type 2 becomes "2".
        map.put("breeder_type", "" + breederType);
        new ApiClient(context).postUrl(map, "http://www.service.example/API/index.php?r=breeder/applyCreate", new ApplyCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CITY_REQUEST_CODE) {
            // Name and code come from the same result, which keeps the shown city and the posted
            // code in step.
            cityCode = data.getStringExtra("city_code");
            cityText.setText(data.getStringExtra("city_name"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Any one empty text blocks the post and shows a single incomplete-info toast.
                if (!otherText.getText().toString().equals("") && !contactText.getText().toString().equals("") && !cityText.getText().toString().equals("")) {
                    submitApply();
                    return;
                }
                UiUtil.showToast(context, "信息填写不完整");
                return;
            case R.id.rl_city:
                // Opened for a result so the chosen city returns to onActivityResult under
                // CITY_REQUEST_CODE.
                Intent intent = new Intent(context, CityChooseActivity.class);
                startActivityForResult(intent, CITY_REQUEST_CODE);
                return;
            case R.id.rl_contact:
                showEditDialog("联系方式", "填写微信号，随后工作人员会联系您", contactText);
                return;
            case R.id.rl_other:
                // Type 2 asks for a personal introduction; every other type asks for a fensavel
                // description.
                if (breederType == 2) {
                    showEditDialog("自我简介", "您的年龄职业，大致地址，养猫经验，希望繁育的品种等等", otherText);
                    return;
                } else {
                    showEditDialog("猫舍说明", "猫舍所在大致地址，繁育猫咪品种，繁育规模，繁育时间，售价范围等", otherText);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_apply);
        initViews();
    }
}
