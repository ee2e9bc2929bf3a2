/*
 * Success task for the reserve request. It runs on the UI thread and only hides loading; the json
 * argument is neither stored nor read.
 */
package app.service.booking;

/**
 * Receives the WeChat prepay answer on the UI thread. The app carries no WeChat payment SDK, so
 * no payment is started from it: the loading indicator is closed and the order stays unpaid.
 */
public class ReserveSuccessTask implements Runnable {
    public final ReserveCallback owner;

    public ReserveSuccessTask(ReserveCallback owner, String json) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
    }
}
