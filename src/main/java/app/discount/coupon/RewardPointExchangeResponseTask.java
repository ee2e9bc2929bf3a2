/*
 * Applies a reward point exchange response on the UI thread: with return_code 1000 the nested data
 * string is parsed, user info and balance are stored, a success toast is shown and points are
 * refreshed; otherwise return_info is toasted.
 */
package app.discount.coupon;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.discount.RewardPointUseActivity;
import com.dravodor.mobile.bean.UserInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class RewardPointExchangeResponseTask implements Runnable {

    public final RewardPointExchangeCallback callback;
    public final String body;

    public RewardPointExchangeResponseTask(RewardPointExchangeCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            final JSONObject res = new JSONObject(body);
            if (res.getInt("return_code") == 1000) {
                final JSONObject data = new JSONObject(res.getString("data"));
                // 用户信息
                final UserInfo userInfo =
                        JsonUtil.parseObject(
                                data.getString("user_info"), new UserInfo());
                YMApplication.getInstance().setUserInfo(userInfo);
                // 用户账户余额
                callback.activity.money = data.getDouble("money");

                // Unlike the coupon exchange path, the app-wide coupon count is not updated here.
                UiUtil.showToast(callback.activity.context, "兑换成功");
                // 刷新界面
                RewardPointUseActivity.refreshPoints(callback.activity);
            } else {
                UiUtil.showToast(callback.activity.context, res.getString("return_info"));
            }
        } catch (Exception e) {
            // Ignored
        }
        // Placed after the try so the loading indicator hides on success, on rejection and when
        // getInt or getString throws for a missing key.
        callback.activity.hideLoading();
    }
}
