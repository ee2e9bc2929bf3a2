/*
 * Turns the coupon list response into view state. After the outer body and its nested data string
 * are parsed, the coupon_list entries either replace the activity's coupons and show the list, or,
 * when none come back, show the empty view with its message and hide the list.
 */
package app.discount.coupon;

import android.view.View;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.CouponInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Applies the coupon list response on the UI thread. It always calls onRefreshComplete() on the
 * scroll view, even when the response is rejected or fails to parse.
 */
public class CouponListResponseTask implements Runnable {

    public final CouponListCallback callback;
    public final String body;

    public CouponListResponseTask(CouponListCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject res = new JSONObject(body);
            if (res.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(res.getString("data"));
                List<CouponInfo> list =
                        JsonUtil.parseList(data.getString("coupon_list"), new CouponInfo());
                // The else branch does not clear coupons; on the pull-down path
                // CouponListRefreshListener has already emptied it before the request.
                if (list.size() > 0) {
                    callback.activity.coupons.clear();
                    callback.activity.coupons.addAll(list);
                    callback.activity.adapter.notifyDataSetChanged();
                    callback.activity.emptyView.setVisibility(View.GONE);
                    callback.activity.listView.setVisibility(View.VISIBLE);
                } else {
                    callback.activity.emptyView.setVisibility(View.VISIBLE);
                    callback.activity.emptyView.setData("您没有优惠券");
                    callback.activity.listView.setVisibility(View.GONE);
                }
                // The app-wide coupon count follows the size of this response, so an empty list
                // sets it to 0, while a rejected code leaves it unchanged.
                YMApplication.getInstance().setCouponCount(list.size());
            } else {
                UiUtil.showToast(callback.activity.context, res.getString("return_info"));
            }
        } catch (Exception e) {
            // Ignored
        }
        callback.activity.scrollView.onRefreshComplete();
    }
}
