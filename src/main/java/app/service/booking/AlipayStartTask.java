/*
 * Runs on the UI thread and starts a separate thread for AlipayPayTask, because the SDK pay call
 * blocks until the user finishes paying.
 */
package app.service.booking;

public class AlipayStartTask implements Runnable {
    public final AlipayCallback owner;
    public final String json;

    public AlipayStartTask(AlipayCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        Runnable alipayTask = new AlipayPayTask(this);
        // 在新线程中发起支付
        Thread payThread = new Thread(alipayTask);
        payThread.start();
    }
}
