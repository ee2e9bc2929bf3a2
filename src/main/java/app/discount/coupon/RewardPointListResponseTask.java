/*
 * Applies the reward point page response on the UI thread. With return_code 1000 it parses the
 * nested data string, replaces the activity's coupons with coupon_list when that list is
 * non-empty, stores user info and the balance, then calls refreshPoints; other codes toast
 * return_info.
 */
package app.discount.coupon;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.discount.RewardPointUseActivity;
import com.dravodor.mobile.bean.CouponInfo;
import com.dravodor.mobile.bean.UserInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class RewardPointListResponseTask implements Runnable {

    public final RewardPointListCallback callback;
    public final String body;

    public RewardPointListResponseTask(RewardPointListCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            final JSONObject res = new JSONObject(body);
            if (res.getInt("return_code") == 1000) {
                final JSONObject data = new JSONObject(res.getString("data"));
                // 优惠券列表
                final List<CouponInfo> list =
                        JsonUtil.parseList(data.getString("coupon_list"), new CouponInfo());
                // An empty coupon_list leaves coupons as they were; on the pull-down path
                // RewardPointRefreshListener has already cleared them.
                if (list.size() > 0) {
                    callback.activity.coupons.clear();
                    callback.activity.coupons.addAll(list);
                }
                // 用户信息
                final UserInfo userInfo =
                        JsonUtil.parseObject(
                                data.getString("user_info"), new UserInfo());
                // The coupons are replaced before user_info is read, so a missing user_info key
                // keeps the new coupons but skips the balance and refreshPoints.
                YMApplication.getInstance().setUserInfo(userInfo);
                // 用户账户余额
                callback.activity.money = data.getDouble("money");
                // 刷新界面
                RewardPointUseActivity.refreshPoints(callback.activity);
            } else {
                UiUtil.showToast(callback.activity.context, res.getString("return_info"));
            }
        } catch (Exception e) {
            // Ignored
        }
        // onRefreshComplete() is always called here, outside the try, even when parsing fails.
        callback.activity.scrollView.onRefreshComplete();
    }
}
