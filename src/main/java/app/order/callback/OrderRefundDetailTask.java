/*
 * Applies the refund detail response to the refund screen. When return_code is 1000 it reads
 * refund_price, is_need_express, price_desc and refund_desc into the activity and refreshes its
 * views. Other codes show return_info. The loading indicator is hidden on every path.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderRefundActivity;

import app.util.UiUtil;

import org.json.JSONObject;

public class OrderRefundDetailTask implements Runnable {
    public final OrderRefundRequestCallback holder;
    public final String response;

    public OrderRefundDetailTask(OrderRefundRequestCallback holder, String response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject data = new JSONObject(response);
            if (data.getInt("return_code") == 1000) {
                // The "data" field holds JSON text, so it is read as a string and parsed a second
                // time.
                JSONObject jsonData = new JSONObject(data.getString("data"));
                holder.activity.refundPrice = jsonData.getDouble("refund_price");
                // is_need_express is stored as refundType as an integer.
                holder.activity.refundType = jsonData.getInt("is_need_express");
                holder.activity.helpPriceText = jsonData.getString("price_desc");
                holder.activity.refundDesc = jsonData.getString("refund_desc");
                OrderRefundActivity.refreshViews(holder.activity);
            } else {
                UiUtil.showToast(holder.activity.context, data.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Placed after the try so loading ends even when parsing fails; the catch above swallows
        // the error silently.
        holder.activity.hideLoading();
    }
}
