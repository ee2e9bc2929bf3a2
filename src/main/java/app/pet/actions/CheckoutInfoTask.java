/*
 * Parses the checkout-info JSON on the UI thread. It fills the PetBuyCheckoutActivity's pet, shop,
 * coupon list, selected coupon and pickup description, replaces the app-wide user info, and then
 * asks the activity to show the pet. Only return_code 1000 takes this path; any other code shows
 * return_info as a toast.
 */
package app.pet.actions;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;
import com.dravodor.mobile.bean.CouponInfo;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.ShopInfo;
import com.dravodor.mobile.bean.UserInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class CheckoutInfoTask implements Runnable {

    public final CheckoutInfoCallback owner;
    public final String response;

    public CheckoutInfoTask(CheckoutInfoCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            // A missing or non-integer return_code throws into the silent catch, so nothing is
            // shown but loading and refresh still end.
            if (json.getInt("return_code") == 1000) {
                // data is read as a string and parsed again, which works whether the server nests
                // it as an object or as an encoded JSON string.
                JSONObject data = new JSONObject(json.getString("data"));
                owner.activity.petInfo = JsonUtil.parseObject(data.getString("pet_info"), new PetInfo());
                owner.activity.shopInfo = JsonUtil.parseObject(data.getString("shop_info"), new ShopInfo());
                owner.activity.couponList = JsonUtil.parseList(data.getString("coupon_list"), new CouponInfo());
                // preselect the first coupon, if any
                if (owner.activity.couponList != null && owner.activity.couponList.size() > 0) {
                    owner.activity.selectedCoupon = owner.activity.couponList.get(0);
                } else {
                    owner.activity.selectedCoupon = null;
                }
                owner.activity.pickupDes = data.getString("pickup_des");
                UserInfo user = JsonUtil.parseObject(data.getString("user_info"), new UserInfo());
                // The user info in this response replaces the application-wide UserInfo for every
                // screen that reads it.
                YMApplication.getInstance().setUserInfo(user);
                // This is reached only if every required key above parsed; one missing key throws
                // first and skips the display.
                PetBuyCheckoutActivity.showPetInfo(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
            // no-op
        }
        // These calls sit after the try, so they run on success, on a server error and on a
        // swallowed parse failure alike.
        owner.activity.hideLoading();
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
