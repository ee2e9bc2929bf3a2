/*
 * Derives the settings screen's bind state from the account's wx_uid and then refreshes the bind
 * display.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;
import com.dravodor.mobile.bean.UserAccount;

import app.util.JsonUtil;
import app.util.StringUtil;

import org.json.JSONObject;

public class WechatBindCheckTask implements Runnable {
    public final WechatBindCheckCallback callback;
    public final String json;

    public WechatBindCheckTask(WechatBindCheckCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject data = new JSONObject(json);
            if (data.getInt("return_code") == 1000) {
                // data holds a JSON string with an account entry, so it is parsed a second time.
                JSONObject dataObj = new JSONObject(data.getString("data"));
                UserAccount account = JsonUtil.parseObject(
                        dataObj.getString("account"), new UserAccount());
                // An empty wx_uid, as judged by StringUtil.isEmpty, gives bindState 0, and any
                // other value gives 1, the same values that bind and unbind set.
                if (StringUtil.isEmpty(account.getWx_uid())) {
                    callback.activity.bindState = 0;
                } else {
                    callback.activity.bindState = 1;
                }
                // The display is refreshed for either branch. On a non-1000 code or a parse error,
                // neither bindState nor the display changes.
                callback.activity.updateBindStatusInternal();
            }
        } catch (Exception ignored) {
        }
    }
}
