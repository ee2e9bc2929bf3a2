/*
 * Runs on a worker thread and passes the order string to the payment SDK's PayTask. It then posts
 * the raw result string to the checkout activity's handler as message 1001.
 */
package app.donate.callback;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dravodor.mobile.activity.donate.DonateCheckoutActivity;

public class AlipayPaymentTask implements Runnable {
	public final AlipayLaunchTask task;

	public AlipayPaymentTask(AlipayLaunchTask task) {
		super();
		this.task = task;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(task.owner.activity);
		// 调用支付接口，获取支付结果
		final String result = alipay.pay(task.orderInfo, true);
		// PayResultHandler treats what 1001 as a payment result and parses obj as the result
		// string, so both values must stay in step with it.
		Message msg = new Message();
		msg.what = 1001;
		msg.obj = result;
		DonateCheckoutActivity.getHandler(task.owner.activity).sendMessage(msg);
	}
}
