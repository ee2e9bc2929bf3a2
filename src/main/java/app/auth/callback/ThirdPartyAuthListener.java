/*
 * Handles UMeng social authorization events on the login screen. On completion it records the
 * third-party identity on the activity and in the shared AppState, then starts the app login.
 * Errors and cancellations only show a long toast.
 */
package app.auth.callback;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravodor.mobile.activity.auth.LoginActivity;

import app.config.AppState;

import java.util.Map;

/**
 * 封装第三方登录事件
 */
public class ThirdPartyAuthListener implements UMAuthListener {
    public final LoginActivity activity;

    public ThirdPartyAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
        // The uid is kept on the activity so that a later 992 response can pass it to the bind
        // screen.
        activity.thirdUid = info.get("uid");

        AppState.thirdPartyLoggedIn = true;
        // These fields take gender and the icon URL; a missing key stores null.
        AppState.thirdPartyGender = info.get("gender");
        AppState.thirdPartyIconUrl = info.get("iconurl");
        AppState.nickname = info.get("name");

        // Called last, so that every field above is set before the login is triggered.
        LoginActivity.triggerThirdLogin(this.activity);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        Toast.makeText(activity.context, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        Toast.makeText(activity.context, "取消了", Toast.LENGTH_LONG).show();
    }
}
