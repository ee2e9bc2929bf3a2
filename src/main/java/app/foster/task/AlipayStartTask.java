/*
 * Posted to the UI thread by CheckoutPayCallback with the server's order string. It starts a new
 * thread running AlipayPayTask, because the Alipay pay call blocks.
 */
package app.foster.task;

public class AlipayStartTask implements Runnable {
    public final CheckoutPayCallback callback;
    public final String response;

    public AlipayStartTask(CheckoutPayCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        Runnable alipay = new AlipayPayTask(this);
        Thread payThread = new Thread(alipay);
        payThread.start();
    }
}
