/*
 * UI-thread step run after a checkout reply arrives. Its only effect is to call hideLoading on the
 * activity held by the callback passed in.
 */
package app.adopt.square;

/**
 * Receives the WeChat prepay answer for an adoption checkout on the UI thread. The app carries no
 * WeChat payment SDK, so no payment is started from it: the loading indicator is closed and the
 * order stays unpaid.
 */
public class AdoptCheckoutWeixinRunnable implements Runnable {

	private final AdoptCheckoutWeixinCallback callback;

	public AdoptCheckoutWeixinRunnable(AdoptCheckoutWeixinCallback callback, String json) {
		this.callback = callback;
	}

	@Override
	public void run() {

		callback.activity.hideLoading();

	}

}
