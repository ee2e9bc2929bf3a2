/*
 * Refreshes the stored user after checkout. With return_code 1000 it saves user_info and
 * coupon_num into the application instance, otherwise it toasts return_info, and it always hides
 * loading.
 */
package app.activity.callback;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;

public class UserInfoRunnable implements Runnable {

    private final CheckoutResponseCallback outer;
    private final String json;

    public UserInfoRunnable(CheckoutResponseCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public void run() {

        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {

                JSONObject dataJson = new JSONObject(object.getString("data"));
                UserInfo userInfo = JsonUtil.parseObject(dataJson.getString("user_info"), new UserInfo());

                YMApplication.getInstance().setUserInfo(userInfo);

                // The user is stored first, so a missing coupon_num still leaves the new user info
                // set; the resulting exception is swallowed.
                YMApplication.getInstance().setCouponCount(dataJson.getInt("coupon_num"));

            } else {
                UiUtil.showToast(outer.activity.context, object.getString("return_info"));
            }

        } catch (Exception e) {

        }

        outer.activity.hideLoading();
    }
}
