/*
 * Completes registration on the UI thread. It parses the response, stores the returned user info
 * in the application singleton, and opens the main screen with the is_from_register flag.
 */
package app.auth.callback;

import android.content.Intent;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.bean.UserInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

/**
 * 处理结果返回
 */
public class RegisterProfileUpdateTask implements Runnable {
    public final RegisterProfileCallback owner;
    public final String json;

    public RegisterProfileUpdateTask(RegisterProfileCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(this.json);
            // Any return_code other than 1000 falls through with no toast and no navigation.
            if (result.getInt("return_code") == 1000) {
                // data holds a JSON string that is parsed again to reach user_info, which is
                // itself a JSON string handed to JsonUtil.
                JSONObject userInfoJSON = new JSONObject(result.getString("data"));
                String userInfoString = userInfoJSON.getString("user_info");

                UserInfo userInfo = JsonUtil.parseObject(userInfoString, new UserInfo());
                // A null from JsonUtil.parseObject counts as a failed submission and keeps the
                // user on this screen.
                if (userInfo == null) {
                    UiUtil.showToast(this.owner.activity.context, "提交失败，请重试");
                } else {
                    YMApplication.getInstance().setUserInfo(userInfo);

                    this.owner.activity.startActivity(new Intent(this.owner.activity.context, MainActivity.class)
                            .putExtra("is_from_register", true));

                    // Ends the registration activity after launching the main screen.
                    this.owner.activity.finish();
                }
            }
        } catch (Exception e) {
            // Catches every exception, including JSON errors, so any failure while parsing or
            // storing becomes a retry toast.
            UiUtil.showToast(this.owner.activity.context, "信息更新失败，请重试");
        }
    }
}
