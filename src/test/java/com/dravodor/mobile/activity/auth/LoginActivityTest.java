/*
 * Tests the login screen against the BackendServer stub that AppHost.install returns. SMS codes
 * are read back from server.lastSmsCode instead of from a phone. The tests cover SMS login, the
 * consent gate, phone validation, the WeChat paths, and the agreement link. The WeChat paths are
 * driven through authListener. A completed login is checked on the YMApplication singleton, which
 * holds the token and user.
 */
package com.dravodor.mobile.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

import backend.stub.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void everyControlShowsWhatItTakesOrDoes() {
        AppHost.install();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The blankControls helper must find nothing on this screen, and the send button must show
        // the verify_code_send string.
        assertEquals(Collections.emptyList(), AppHost.blankControls(activity.getWindow().getDecorView()));
        assertEquals(activity.getString(R.string.verify_code_send), ((TextView) activity.findViewById(R.id.btn_code_send)).getText().toString());
    }

    @Test
    public void smsLoginOfANewUserGoesOnToRegistration() throws Exception {
        BackendServer server = AppHost.install();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = AppHost.newPhone();
        activity.phoneInput.setText(phone);
        activity.findViewById(R.id.btn_code_send).performClick();
        // Sending a code is asynchronous, so the test waits until the stub has recorded a code for
        // this phone before typing it.
        AppHost.waitFor(() -> server.lastSmsCode(phone) != null);

        activity.verifyCodeInput.setText(server.lastSmsCode(phone));
        // ll_privacy toggles consent, which must be on for login to proceed;
        // loginWithoutConsentIsRefused covers the case where it is off.
        activity.findViewById(R.id.ll_privacy).performClick();
        activity.findViewById(R.id.btn_register).performClick();
        // A new user finishes this screen and moves on to RegInfoActivity instead of the main
        // screen.
        AppHost.waitFor(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegInfoActivity.class.getName(), next.getComponent().getClassName());
        // Login must store both a token and the user on the application singleton, with the same
        // uid the activity holds.
        assertNotNull(YMApplication.getInstance().getToken());
        assertEquals(activity.userInfo.getUid(), YMApplication.getInstance().getUserInfo().getUid());
    }

    @Test
    public void wrongSmsCodeKeepsTheUserOnLogin() throws Exception {
        BackendServer server = AppHost.install();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = AppHost.newPhone();
        activity.phoneInput.setText(phone);
        activity.findViewById(R.id.btn_code_send).performClick();
        AppHost.waitFor(() -> !activity.sendingDialog.isShowing()); // the code's answer, and its toast, are in
        // Types a code guaranteed to differ from the one the stub sent: "111111" if the sent code
        // is "000000", otherwise "000000".
        activity.verifyCodeInput.setText("000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        activity.findViewById(R.id.ll_privacy).performClick();
        activity.findViewById(R.id.btn_register).performClick();
        // The loading dialog closes once the login response has been handled, so the toast read
        // next is the server's error.
        AppHost.waitFor(() -> !activity.loadingDialog.isShowing());
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginWithoutConsentIsRefused() {
        AppHost.install();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.phoneInput.setText(AppHost.newPhone());
        activity.verifyCodeInput.setText("123456");
        // Consent is never clicked here, so the attempt must be refused before any request.
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals("您未同意领喵用户条款和隐私协议", ShadowToast.getTextOfLatestToast());
        // The loading dialog never showing confirms that no login request started.
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void invalidPhoneGetsNoCode() {
        AppHost.install();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // "12345" is too short to be a valid phone number, so no code may be requested and the
        // sending dialog must stay hidden.
        activity.phoneInput.setText("12345");
        activity.findViewById(R.id.btn_code_send).performClick();
        assertEquals(activity.getString(R.string.phone_not_correct), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.sendingDialog.isShowing());
    }

    @Test
    public void cancelledWechatLoginStaysOnLogin() {
        AppHost.install();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.ll_privacy).performClick();
        // The test expects this click to end on the cancelled path, showing a toast with no
        // navigation.
        activity.wxLoginIcon.performClick();
        assertEquals("取消了", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No activity may be started, so the user stays on login.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wechatAccountWithoutPhoneGoesToBinding() throws Exception {
        AppHost.install();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Calls the auth callback directly with WEIXIN, action 2 and a uid map. The third-party
        // uid is built from a fresh phone number, so no account is bound to it.
        activity.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, Collections.singletonMap("uid", "wx" + AppHost.newPhone()));
        AppHost.waitFor(() -> !activity.loadingDialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginBindActivity.class.getName(), next.getComponent().getClassName());
        // The third-party uid the activity kept from the callback is passed on as third_uid, so
        // the bind screen can attach a phone to it.
        assertEquals(activity.thirdUid, next.getStringExtra("third_uid"));
    }

    @Test
    public void boundWechatAccountLogsIn() throws Exception {
        BackendServer server = AppHost.install();
        String phone = AppHost.newPhone();
        String thirdUid = "wx" + phone;
        // Binding is set up first on the server: a loginBind code is requested for the phone, then
        // the phone is bound to thirdUid with that code.
        AppHost.post("sms/loginBind", null, "telphone", phone);
        // The data field is a JSON string rather than an object, so it is parsed again before
        // user_info.uid is read.
        int uid = new org.json.JSONObject(AppHost.post("user/loginBind", null, "telphone", phone, "code",
                server.lastSmsCode(phone), "third_uid", thirdUid).getString("data")).getJSONObject("user_info").getInt("uid");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, Collections.singletonMap("uid", thirdUid));
        AppHost.waitFor(() -> activity.isFinishing());
        // In this test, a bound account that logs in also goes on to RegInfoActivity.
        assertEquals(RegInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(uid, YMApplication.getInstance().getUserInfo().getUid());
    }

    @Test
    public void agreementLinkOpensTheWebPage() {
        AppHost.install();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.agreementText.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started page is identified by its web_title extra.
        assertEquals("用户协议", next.getStringExtra("web_title"));
    }
}
