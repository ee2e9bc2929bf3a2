/*
 * Parses the pre-checkout response on the UI thread and fills the checkout state. The delivery
 * address goes into the shared AppState, and the coupon list with its default choice, the shipping
 * price and hint, and the wallet balance go onto the activity before the page is redrawn. Loading
 * and refresh indicators are cleared after every outcome.
 */
package app.mall.callback;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.mall.MallCheckoutActivity;
import com.dravodor.mobile.bean.CouponInfo;
import com.dravodor.mobile.bean.UserAddress;

import java.util.List;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

public class CheckoutDataLoadTask implements Runnable {

    public final CheckoutCallback callback;
    public final String json;

    public CheckoutDataLoadTask(CheckoutCallback cb, String j) { callback = cb; json = j; }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                JSONObject dataObj = new JSONObject(obj.getString("data"));
                // The address lives in the static AppState rather than on the activity, so any
                // code reading AppState.userAddress sees this value.
                AppState.userAddress = JsonUtil.parseObject(dataObj.getString("address"), new UserAddress());
                callback.activity.coupons = JsonUtil.parseList(dataObj.getString("coupon_list"), new CouponInfo());
                // The first coupon is selected by default. A null or empty list leaves no coupon
                // selected, so a choice from an earlier load is not kept.
                if (callback.activity.coupons != null && callback.activity.coupons.size() > 0) {
                    callback.activity.selectedCoupon = callback.activity.coupons.get(0);
                } else {
                    callback.activity.selectedCoupon = null;
                }

                JSONObject expressObj = new JSONObject(dataObj.getString("express_info"));
                callback.activity.expressPrice = expressObj.getInt("price");
                callback.activity.expressHint = expressObj.getString("desc");

                // Updates the balance on the activity's user object and then stores that object as
                // the application's current user, so the new balance is seen beyond this screen.
                callback.activity.userInfo.setWallet_balance(dataObj.getDouble("wallet_balance"));
                YMApplication.getInstance().setUserInfo(callback.activity.userInfo);

                MallCheckoutActivity.triggerRefreshView(callback.activity);
            } else {
                UiUtil.showToast(callback.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ex) {
        }

        // Reached after success, an error code or a swallowed exception alike, so neither the
        // loading indicator nor pull-to-refresh stays active.
        callback.activity.hideLoading();
        callback.activity.scrollView.onRefreshComplete();
    }
}
