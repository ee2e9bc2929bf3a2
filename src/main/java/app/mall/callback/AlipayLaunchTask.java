/*
 * Runs on the UI thread with the order string and starts a new thread running AlipayPayTask. This
 * keeps the Alipay SDK pay call, which returns only when payment ends, off the UI thread.
 */
package app.mall.callback;

/**
 * @功能 唤起支付宝处理
 *
 */
public class AlipayLaunchTask implements Runnable {

    public final AlipayCallback owner;

    public final String payInfo;

    public AlipayLaunchTask(AlipayCallback owner, String payInfo) {
        this.owner = owner;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        Runnable payRunnable = new AlipayPayTask(this);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
