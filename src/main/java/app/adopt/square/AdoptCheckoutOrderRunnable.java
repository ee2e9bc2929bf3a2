/*
 * Reads the created order from the response and starts one of three payment paths on the activity,
 * chosen by the order's pay_type. Loading is hidden here only on a non-1000 code or an exception.
 * Otherwise it is left showing for the payment step that follows.
 */
package app.adopt.square;

import com.dravodor.mobile.activity.adopt.AdoptCheckoutActivity;
import com.dravodor.mobile.bean.Order;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class AdoptCheckoutOrderRunnable implements Runnable {

	private final AdoptCheckoutOrderCallback callback;

	private final String json;

	public AdoptCheckoutOrderRunnable(AdoptCheckoutOrderCallback callback, String json) {
		this.callback = callback;
		this.json = json;
	}

	@Override
	public void run() {

		try {

			JSONObject jso = new JSONObject(json);
			if (jso.getInt("return_code") == 1000) {
				JSONObject data = new JSONObject(jso.getString("data"));
				Order ret = JsonUtil.parseObject(
						data.getString("order"), new Order());
				// orderId is stored on the activity before any payment path starts.
				callback.activity.orderId = ret.getOid();
				// pay_type 2 goes to wallet payment, 0 goes to invokeStartPayment and 1 goes to
				// invokeStartPaymentWithFlag. Any other value matches no branch and starts
				// nothing.
				if (ret.getPay_type() == 2) {
					AdoptCheckoutActivity.invokePayByWallet(callback.activity, ret);
				} else if (ret.getPay_type() == 0) {
					AdoptCheckoutActivity.invokeStartPayment(callback.activity, ret);
				} else if (ret.getPay_type() == 1) {
					AdoptCheckoutActivity.invokeStartPaymentWithFlag(callback.activity, ret);
				}
			} else {
				UiUtil.showToast(callback.activity.context, jso.getString("return_info"));
				callback.activity.hideLoading();
			}

		} catch (Exception e) {
			// Any exception lands here with a fixed message, whether from a missing JSON key or
			// from a payment-start call that throws.
			UiUtil.showToast(callback.activity.context, "订单信息解析失败");
			callback.activity.hideLoading();
		}

	}

}
