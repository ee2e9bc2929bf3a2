/*
 * Parses the profile update reply on the UI thread. On success it stores the returned user info in
 * the application object and closes the editor with RESULT_OK; otherwise it shows the server's
 * return_info text and the editor stays open.
 */
package app.my.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class UserInfoResponse implements Runnable {

    public final ProfileUpdateCallback owner;
    public final String body;

    public UserInfoResponse(ProfileUpdateCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(body);
            if (obj.getInt("return_code") == 1000) {
                JSONObject info = new JSONObject(obj.getString("data"));
                UserInfo userInfo = JsonUtil.parseObject(info.getString("user_info"), new UserInfo());
                YMApplication.getInstance().setUserInfo(userInfo);
                // The result Intent carries no extras, so the updated profile is held only in the
                // application's user info.
                Intent data = new Intent();
                owner.activity.setResult(Activity.RESULT_OK, data);
                owner.activity.finish();
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ignored) {

        }
    }
}
