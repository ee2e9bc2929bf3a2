/*
 * Signs the user in with a phone number and SMS code, or through WeChat, and then opens the next
 * screen. Sending a code first validates the phone, then builds a request code from it and posts
 * it. registerByPhone and loginByThird post device details and hand the reply to callback classes,
 * which feed it back through static wrappers such as deliverLoginResult and triggerThirdLogin.
 * handleLoginResponse stores the user, the token and the IM token on YMApplication, and enterApp
 * picks either the registration-info screen or the main screen. The agreed flag, toggled by the
 * privacy row, gates phone registration and WeChat login but not code sending.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import app.auth.callback.LoginCountdownHandler;
import app.auth.callback.LoginCountdownTimer;
import app.auth.callback.LoginResultCallback;
import app.auth.callback.LoginSimpleCallback;
import app.auth.callback.ResourceDownloadListener;
import app.auth.callback.ThirdPartyAuthListener;
import app.auth.callback.ThirdPartyLoginCallback;
import app.base.BaseActivity;
import com.dravodor.mobile.activity.MainActivity;
import app.api.ApiClient;
import com.dravodor.mobile.bean.UserInfo;
import app.config.AppConfig;
import app.manager.ActivityUtils;
import com.dravodor.mobile.util.CryptoUtil;
import app.util.DeviceUtils;
import app.util.JsonUtil;
import app.util.Navigator;
import app.util.UiUtil;

import java.util.HashMap;
import java.util.Timer;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    public EditText phoneInput;
    public EditText verifyCodeInput;
    public TextView agreementText;
    public TextView privacyText;
    public ImageView checkIcon;
    public Button registerButton;
    public ProgressDialog loadingDialog;
    public TextView sendCodeButton;
    public ImageView wxLoginIcon;
    public ProgressDialog sendingDialog;

    public Context context = null;
    /**
     * It is created in the field initialisers, so the listener already holds this activity when
     * the WeChat button is pressed.
     */
    public UMAuthListener authListener = new ThirdPartyAuthListener(this);
    /**
     * It must hold the third-party id before loginByThird runs, since it is sent as third_uid, and
     * nothing in this class assigns it.
     */
    public String thirdUid;

    public Timer countdownTimer;
    public Handler handler = new LoginCountdownHandler(this);
    /**
     * It starts at 0, and scheduleCountdown sets it to 100; the timer and handler classes receive
     * this activity and can reach it.
     */
    public int countdown = 0;
    public UserInfo userInfo;
    public boolean agreed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
    }

    private void initViews() {
        context = this;
        ActivityUtils.init(context);
        sendingDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        sendingDialog.setMessage(getString(R.string.verify_code_getting));
        phoneInput = (EditText) findViewById(R.id.phone);
        verifyCodeInput = (EditText) findViewById(R.id.verify_code);
        checkIcon = (ImageView) findViewById(R.id.iv_check);
        agreementText = (TextView) findViewById(R.id.tv_agreement);
        privacyText = (TextView) findViewById(R.id.tv_privacy);
        registerButton = (Button) findViewById(R.id.btn_register);
        loadingDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        loadingDialog.setMessage(getString(R.string.register_on));
        sendCodeButton = (TextView) findViewById(R.id.btn_code_send);
        sendCodeButton.setOnTouchListener(UiUtil.touchListener);
        sendCodeButton.setOnClickListener(this);
        wxLoginIcon = (ImageView) findViewById(R.id.iv_wx_login);
        wxLoginIcon.setOnClickListener(this);
        registerButton.setOnTouchListener(UiUtil.touchListener);
        registerButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code_send:
                // This check runs before requestLoginCode, whose computeVerifyCode parses the last
                // four characters as an integer and would throw on a short or non-numeric number.
                if (!DeviceUtils.isPhoneValid(phoneInput.getText().toString())) {
                    UiUtil.showToastResource(context, R.string.phone_not_correct);
                    return;
                }
                requestLoginCode();
                break;
            case R.id.btn_register:
                registerByPhone();
                break;
            case R.id.iv_wx_login:
                if (!agreed) {
                    UiUtil.showToast(context, "您未同意领喵用户条款和隐私协议");
                    return;
                }
                // Fetches WeChat platform info through UMShareAPI, and the result arrives in
                // authListener rather than here.
                UMShareAPI.get(context).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tv_agreement:
                Navigator.openWebPage(context, "用户协议", "http://www.app-server.example/index.php/Index/mobile/agreement");
                break;
            case R.id.tv_privacy:
                Navigator.openWebPage(context, "隐私政策", "http://www.app-server.example/index.php/Index/index/privacy");
                break;
            case R.id.ll_privacy:
                // Each tap on the privacy row flips agreed and swaps the check icon to match, so
                // two taps restore the earlier state.
                if (agreed) {
                    agreed = false;
                    checkIcon.setImageResource(R.drawable.icon_check_normal);
                } else {
                    agreed = true;
                    checkIcon.setImageResource(R.drawable.icon_check_select);
                }
                break;
        }
    }

    private void registerByPhone() {
        String phoneNumber = phoneInput.getText().toString();
        String verifyCode = verifyCodeInput.getText().toString();
        // Only the agreement and a non-empty code are checked here, and the phone field is sent as
        // typed.
        if (false == agreed) {
            UiUtil.showToast(context, "您未同意领喵用户条款和隐私协议");
            return;
        }
        if (verifyCode.equals("")) {
            UiUtil.showToastResource(context, R.string.verfiy_code_not_empty);
            return;
        }

        loadingDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("telphone", phoneNumber);
        // device "1", device_id_limit "0" and channel "site" are fixed, the rest come from
        // DeviceUtils, and loginByThird sends the same set.
        params.put("device", "1");
        params.put("code", verifyCode);
        params.put("device_id", DeviceUtils.getDeviceId(context));
        params.put("device_id_limit", "0");
        params.put("channel", "site");
        params.put("model", DeviceUtils.getModel());
        params.put("system", DeviceUtils.getSystemVersion());
        new ApiClient(context).loginBySms(params, new LoginResultCallback(this));
    }

    public static void deliverLoginResult(LoginActivity activity, String result) { activity.handleLoginResponse(result); }

    private void downloadImage(String url) {
        showLoading("下载中......");
        // The file is named with the current time in milliseconds plus .png under
        // AppConfig.downloadDirectory, and the same path is passed to ResourceDownloadListener.
        final String imageName = AppConfig.downloadDirectory + "/" + System.currentTimeMillis() + ".png";
        FileDownloader.getImpl().create(url).setPath(imageName).setListener(new ResourceDownloadListener(this, imageName)).start();
    }

    // 下载结束（成功或失败）后关闭加载提示
    public void onDownloadDone() {
        hideLoading();
    }

    private void handleLoginResponse(String result){
        try{
            // Expects user_info, token and im_token. Any missing key or malformed JSON is caught,
            // and the method returns without opening a screen. Values stored before the failing
            // key stay stored: if im_token is missing, the user info and token are already set.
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
    public static void triggerThirdLogin(LoginActivity activity) { activity.loginByThird(); }
    private void loginByThird() {
        // Shows the same dialog as phone registration, and enterApp dismisses it on success.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("device", "1");
        params.put("third_uid", thirdUid);
        // Here third_platform is always "0", while LoginBindActivity sends the value from its
        // intent.
        params.put("third_platform", "0");
        params.put("device_id", DeviceUtils.getDeviceId(context));
        params.put("device_id_limit", "0");
        params.put("channel", "site");
        params.put("model", DeviceUtils.getModel());
        params.put("system", DeviceUtils.getSystemVersion());

        new ApiClient(context).postUrl(params, "http://www.app-server.example/API/index.php?r=user/loginByThird", new ThirdPartyLoginCallback(this));
    }
    private void enterApp(String imToken){
        loadingDialog.dismiss();
        // Gender 0 opens RegInfoActivity and any other value opens MainActivity; finish() then
        // removes the login screen from the back stack, so Back does not return to it.
        if (userInfo.getGender() == 0) {
            startActivity(new Intent(context, RegInfoActivity.class));
        } else {
            startActivity(new Intent(context, MainActivity.class));
        }
        finish();
    }

    private void scheduleCountdown() {
        // The countdown starts at 100 here, compared with 60 in LoginBindActivity.
        countdown = 100;
        countdownTimer = new Timer();
        LoginCountdownTimer countdownTimerTask = new LoginCountdownTimer(this);
        // java.util.Timer runs the task at once and then every 1000 ms on its own background
        // thread, not the UI thread, and each call creates a new Timer.
        countdownTimer.schedule(countdownTimerTask, 0, 1000);
    }
    public static void startCountdown(LoginActivity activity) { activity.scheduleCountdown(); }
    public static Handler getHandler(LoginActivity activity) { return activity.handler; }

    private void requestLoginCode() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("telphone", phoneInput.getText().toString());
        // The code parameter is computed from the phone, not typed by the user. The dialog is
        // shown only after the params are built, so a parse failure throws before it appears.
        params.put("code", computeVerifyCode());
        sendingDialog.show();
        new ApiClient(context).postForReturn(params, "http://www.app-server.example/API/index.php?r=sms/loginVerify", new LoginSimpleCallback(this));
    }

    // Request code derived from the last four digits of the phone number
    private String computeVerifyCode() {
        String phoneNumber = phoneInput.getText().toString();
        // For example, a number ending in 0042 gives the substring "0042", which parses as 42;
        // adding 971 gives 1013, and "1013" is passed to CryptoUtil.encrypt. Fewer than four
        // characters throw StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        int verify = Integer.valueOf(phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length()));
        verify = verify + 971;
        return CryptoUtil.encrypt(verify+"");
    }
}
