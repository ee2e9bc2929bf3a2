/*
 * Handles messages for the checkout activity and turns a posted Alipay result string into a
 * follow-up step. A status of 9000 asks the activity to check payment success. A status of 8000,
 * and every other status, shows a resource message and hides loading.
 */
package app.adopt.square;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.AdoptCheckoutActivity;
import com.dravodor.mobile.bean.PayResult;

import app.util.UiUtil;

public class AlipayResultHandler extends Handler {

	private final AdoptCheckoutActivity activity;

	public AlipayResultHandler(AdoptCheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1001:
				PayResult payResult = new PayResult((String) msg.obj);
				String resultStatus = payResult.getResultStatus();
				// TextUtils.equals accepts null, so a missing resultStatus falls through to the
				// failure branch.
				if (TextUtils.equals(resultStatus, "9000")) {
					activity.checkPaySuccess();
				} else if (TextUtils.equals(resultStatus, "8000")) {
					UiUtil.showToastResource(activity.context, R.string.pay_on_sure);
					activity.hideLoading();
				} else {
					UiUtil.showToastResource(activity.context, R.string.pay_failure);
					activity.hideLoading();
				}
				break;
			// Case 1002 only toasts the object's text and does not touch loading.
			case 1002:
				UiUtil.showToast(activity.context, "检查结果为：" + msg.obj);
				break;
			default:
				break;
		}
	}

}
