/*
 * Runs on the UI thread with the order string and starts a new thread running AlipayPayTask, so
 * the payment call stays off the UI thread.
 */
package app.member;

public class AlipayLaunchTask implements Runnable {

    public final AlipayCallback callback;
    public final String payOrder;

    public AlipayLaunchTask(AlipayCallback c, String p) {
        callback = c;
        payOrder = p;
    }

    @Override
    public void run() {
        AlipayPayTask payTask   = new AlipayPayTask(this);
        Thread thread           = new Thread(payTask);
        thread.start();
    }
}
