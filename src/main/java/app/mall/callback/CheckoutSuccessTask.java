package app.mall.callback;

/**
 * Receives the WeChat prepay answer for a mall checkout on the UI thread. The app carries no WeChat
 * payment SDK, so no payment is started from it: the loading indicator is closed and the order
 * stays unpaid.
 */
public class CheckoutSuccessTask implements Runnable {

    public final CheckoutPayCallback owner;

    public CheckoutSuccessTask(CheckoutPayCallback owner, String json) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
    }
}
