/*
 * Links a third-party account to a phone number. The screen opens with third_uid and
 * third_platform extras, the user requests an SMS code and submits it, and the reply signs the
 * user in. It follows the phone flow of the login screen, with the third-party fields added to the
 * bind request, a countdown starting at 60 and no agreement check. Replies come back through
 * callback classes that call the static wrappers. handleLoginResponse stores the session on
 * YMApplication, and enterApp opens the next screen.
 */
package com.dravodor.mobile.activity.auth;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import app.auth.callback.BindCountdownHandler;
import app.auth.callback.BindCountdownTimer;
import app.auth.callback.BindResultCallback;
import app.auth.callback.BindSimpleCallback;
import app.base.BaseActivity;
import com.dravodor.mobile.activity.MainActivity;
import app.api.ApiClient;
import com.dravodor.mobile.bean.UserInfo;
import app.manager.ActivityUtils;
import com.dravodor.mobile.util.CryptoUtil;
import app.util.DeviceUtils;
import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.HashMap;
import java.util.Timer;

import org.json.JSONObject;

public class LoginBindActivity extends BaseActivity implements View.OnClickListener {
    public Context context;
    public EditText phoneInput;
    public EditText verifyCodeInput;
    public Button registerButton;
    public ProgressDialog loadingDialog;
    public TextView sendCodeButton;

    public String thirdUid;
    public int thirdPlatform;

    public Timer countdownTimer;
    public Handler handler = new BindCountdownHandler(this);
    public int countdown = 0;
    public ProgressDialog sendingDialog;
    public UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bind);
        initViews();
    }

    private void initViews() {
        context = this;
        // getStringExtra yields null when third_uid is absent, and third_platform defaults to 0.
        thirdUid = getIntent().getStringExtra("third_uid");
        thirdPlatform = getIntent().getIntExtra("third_platform", 0);
        ActivityUtils.init(context);
        sendingDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        sendingDialog.setMessage(getString(R.string.verify_code_getting));
        phoneInput = (EditText) findViewById(R.id.phone);
        verifyCodeInput = (EditText) findViewById(R.id.verify_code);
        registerButton = (Button) findViewById(R.id.btn_register);
        loadingDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        loadingDialog.setMessage(getString(R.string.register_on));
        sendCodeButton = (TextView) findViewById(R.id.btn_code_send);
        sendCodeButton.setOnTouchListener(UiUtil.touchListener);
        sendCodeButton.setOnClickListener(this);
        registerButton.setOnTouchListener(UiUtil.touchListener);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code_send:
                if (!DeviceUtils.isPhoneValid(phoneInput.getText().toString())) {
                    UiUtil.showToastResource(context, R.string.phone_not_correct);
                    return;
                }
                requestBindCode();
                break;
            case R.id.btn_register:
                bindPhone();
                break;
        }
    }

    private void bindPhone() {
        String phoneNumber = phoneInput.getText().toString();
        String verifyCode = verifyCodeInput.getText().toString();
        // Unlike the login screen, the phone is checked again on submit, and each failure shows
        // its own toast without sending.
        if (!DeviceUtils.isPhoneValid(phoneNumber)) {
            UiUtil.showToastResource(context, R.string.phone_not_correct);
        } else if (verifyCode.equals("")) {
            UiUtil.showToastResource(context, R.string.verfiy_code_not_empty);
        } else {
            loadingDialog.show();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("telphone", phoneNumber);
            params.put("code", verifyCode);
            params.put("third_uid", thirdUid);
            // The platform int is sent as its decimal string, so 2 becomes "2".
            params.put("third_platform", thirdPlatform+"");
            params.put("device", "1");
            params.put("device_id", DeviceUtils.getDeviceId(context));
            params.put("channel", "site");
            params.put("model", DeviceUtils.getModel());
            params.put("system", DeviceUtils.getSystemVersion());
            new ApiClient(context).postUrl(params, "http://www.app-server.example/API/index.php?r=user/loginBind", new BindResultCallback(this));
        }
    }

    public static void deliverLoginResult(LoginBindActivity activity, String result) { activity.handleLoginResponse(result); }
    private void handleLoginResponse(String result){
        try{
            // The contract is the same as on the login screen: user_info, token and im_token must
            // all be present. On any failure the method returns quietly, and values stored before
            // the failing key remain on YMApplication.
            JSONObject jobj = new JSONObject(result);
            String userInfoStr = jobj.getString("user_info");
            userInfo = JsonUtil.parseObject(userInfoStr, new UserInfo());
            YMApplication.getInstance().setUserInfo(userInfo);
            YMApplication.getInstance().setToken(jobj.getString("token"));
            YMApplication.getInstance().setImToken(jobj.getString("im_token"));
            enterApp(jobj.getString("im_token"));
        }catch (Exception e){
            return;
        }
    }

    private void enterApp(String imToken){
        loadingDialog.dismiss();
        // Gender 0 opens RegInfoActivity, any other value opens MainActivity, and finish() drops
        // this screen from the back stack.
        if (userInfo.getGender() == 0) {
            startActivity(new Intent(context, RegInfoActivity.class));
        } else {
            startActivity(new Intent(context, MainActivity.class));
        }
        finish();
    }

    private void scheduleCountdown() {
        // The count starts at 60, and the task runs at once and then every second on the Timer's
        // background thread; each call starts a fresh Timer.
        countdown = 60;
        countdownTimer = new Timer();
        BindCountdownTimer countdownTimerTask = new BindCountdownTimer(this);
        countdownTimer.schedule(countdownTimerTask, 0, 1000);
    }
    public static void startCountdown(LoginBindActivity activity) { activity.scheduleCountdown(); }
    public static Handler getHandler(LoginBindActivity activity) { return activity.handler; }

    private void requestBindCode() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("telphone", phoneInput.getText().toString());
        // The request code is derived from the phone, so this method relies on onClick having
        // validated the number first.
        params.put("code", computeVerifyCode());
        sendingDialog.show();
        new ApiClient(context).postForReturn(params, "http://www.app-server.example/API/index.php?r=sms/loginBind", new BindSimpleCallback(this));
    }

    // Request code derived from the last four digits of the phone number
    private String computeVerifyCode() {
        String phoneNumber = phoneInput.getText().toString();
        // A number ending in 0042 gives 42, and adding 971 gives 1013, which is encrypted as
        // "1013". Fewer than four characters, or non-digits, make this line throw.
        int verify = Integer.valueOf(phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length()));
        verify = verify + 971;
        return CryptoUtil.encrypt(verify+"");
    }
}
