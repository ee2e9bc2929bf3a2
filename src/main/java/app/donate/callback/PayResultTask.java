/*
 * Handles the server's reply on the UI thread. On success it trims the cart, sets the payment
 * flag, returns to the cart list and finishes this activity; otherwise it shows the error.
 */
package app.donate.callback;

import android.content.Intent;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.mall.CartListActivity;

import org.json.JSONObject;

import app.config.AppState;
import app.util.UiUtil;
import app.manager.ActivityUtils;

public class PayResultTask implements Runnable {
	public final String response;
	public final PaySuccessCallback owner;

	public PayResultTask(PaySuccessCallback owner, String response) {
		super();
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("return_code") == 1000) {
				// Only return_code 1000 counts as success. ActivityUtils is then told to keep only
				// the activity's unselectedProducts.
				ActivityUtils
						.getInstance()
						.keepOnlyProducts(owner.activity.unselectedProducts);
				UiUtil.showToastResource(owner.activity.context,
						R.string.pay_success);
				// 成功之后直接关闭此订单提交页面
				AppState.paySuccess = true;
				// FLAG_ACTIVITY_CLEAR_TOP reuses a CartListActivity already in the task and closes
				// the activities stacked above it.
				owner.activity.startActivity(new Intent(owner.activity.context,
						CartListActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				owner.activity.finish();
			} else {
				UiUtil.showToast(owner.activity.context,
						json.getString("return_info"));
			}
		} catch (Exception e) {
			UiUtil.showToast(owner.activity.context, "支付结果解析失败");
		}
		// Runs on every path, including parse errors reported above, so the progress dialog is
		// always closed.
		owner.activity.hideLoading();
	}
}
