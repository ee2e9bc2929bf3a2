/*
 * Applies a coupon exchange response on the UI thread. The body is parsed as JSON; with
 * return_code 1000 the nested data string is parsed again, and its user info, account balance and
 * coupon count are stored before a success toast and a points refresh, while any other code toasts
 * return_info.
 */
package app.discount.coupon;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.discount.RewardPointUseActivity;
import com.dravodor.mobile.bean.UserInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class CouponExchangeResponseTask implements Runnable {

    public final CouponExchangeCallback callback;
    public final String body;

    public CouponExchangeResponseTask(CouponExchangeCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            final JSONObject res = new JSONObject(body);
            if (res.getInt("return_code") == 1000) {
                // data arrives as a JSON string rather than an object, so it is parsed a second
                // time.
                final JSONObject data = new JSONObject(res.getString("data"));
                // 用户信息
                final UserInfo userInfo =
                        JsonUtil.parseObject(
                                data.getString("user_info"), new UserInfo());
                YMApplication.getInstance().setUserInfo(userInfo);
                // 用户账户余额
                callback.activity.money = data.getDouble("money");
                // 用户拥有的优惠券数量
                YMApplication.getInstance().setCouponCount(data.getInt("coupon_num"));
                // 显示提示信息
                UiUtil.showToast(callback.activity.context,
                        "优惠券兑换成功");
                // 刷新界面
                RewardPointUseActivity.refreshPoints(callback.activity);
            } else {
                UiUtil.showToast(callback.activity.context, res.getString("return_info"));
            }
        } catch (Exception e) {
            // Ignored
        }
        // This sits after the try, so the loading indicator is hidden whether the response
        // succeeded, was rejected or threw while parsing; a throw midway leaves the steps already
        // done applied.
        callback.activity.hideLoading();
    }
}
