/*
 * Runs on the UI thread with the order string and moves the blocking Alipay payment onto a new
 * thread, so the UI thread is not held.
 */
package app.pet.actions;

public class AlipayStartTask implements Runnable {

    public final AlipayRequestCallback owner;
    public final String orderInfo;

    public AlipayStartTask(AlipayRequestCallback owner, String orderInfo) {
        this.owner = owner;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        AlipayPayTask payTask = new AlipayPayTask(this);
        new Thread(payTask).start();
    }
}
