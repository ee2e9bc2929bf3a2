/*
 * Runs on the UI thread with the order info and hands the payment to a new background thread,
 * because the pay call blocks. AlipayPayRunnable reads both fields through this object.
 */
package app.adopt.square;

public class AlipayStartRunnable implements Runnable {

    protected final AdoptCheckoutAlipayCallback callback;

    protected final String orderInfo;

    public AlipayStartRunnable(AdoptCheckoutAlipayCallback callback, String orderInfo) {
        this.callback = callback;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        AlipayPayRunnable next = new AlipayPayRunnable(this);
        Thread payThread = new Thread(next);
        payThread.start();
    }

}
