/*
 * Executed on the UI thread, it hands the order string to AlipayPaymentTask on a newly started
 * thread, so the payment call does not run on the UI thread.
 */
package app.donate.callback;

public class AlipayLaunchTask implements Runnable {
	public final String orderInfo;
	public final AlipayCheckoutCallback owner;

	public AlipayLaunchTask(AlipayCheckoutCallback owner, String orderInfo) {
		super();
		this.owner = owner;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		Runnable runnable = new AlipayPaymentTask(this);
		Thread payThread = new Thread(runnable);
		payThread.start();
	}
}
