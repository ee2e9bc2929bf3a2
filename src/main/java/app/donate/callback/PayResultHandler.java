/*
 * Handles messages for the checkout activity. Message 1001 carries the raw SDK result string from
 * AlipayPaymentTask and leads to success, pending or failure handling; message 1002 only toasts
 * its obj.
 */
package app.donate.callback;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.donate.DonateCheckoutActivity;
import com.dravodor.mobile.bean.PayResult;

import app.util.UiUtil;

/**
 * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread that
 * creates it.
 */
public class PayResultHandler extends Handler {
	public final DonateCheckoutActivity activity;

	public PayResultHandler(DonateCheckoutActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001: {
			// The result string is wrapped in PayResult; only its status picks the branch below,
			// and the memo is just logged.
			PayResult payResult = new PayResult((String) msg.obj);
			String resultStatus = payResult.getResultStatus();

			Log.e("alipay", "resultStatus = " + resultStatus);
			Log.e("alipay", "getResult = " + (String) msg.obj);
			Log.e("alipay", "getMemo = " + payResult.getMemo());

			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				// 支付成功后检测服务端是否处理了这笔捐赠支付
				activity.checkPaySuccess();
			} else {
				// 判断resultStatus 为非"9000"则代表可能支付失败
				// "8000"代表支付结果还在等待确认
				if (TextUtils.equals(resultStatus, "8000")) {
					UiUtil.showToastResource(activity.context,
							R.string.pay_on_sure);
					activity.hideLoading();
				} else {
					// 其他值就可以判断为支付失败
					UiUtil.showToastResource(activity.context,
							R.string.pay_failure);
					// Failures and pending results dismiss progress here; on 9000 checkPaySuccess
					// continues the flow.
					activity.hideLoading();
				}
			}
			break;
		}
		case 1002: {
			UiUtil.showToast(activity.context, "检查结果为：" + msg.obj);
			break;
		}
		default:
			break;
		}
	}
}
