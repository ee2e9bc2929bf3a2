/*
 * Success handler for the checkout pay request. On the UI thread it only hides loading; the json
 * passed to the constructor is neither stored nor read.
 */
package app.pet.actions;

/**
 * Receives the WeChat prepay answer for a pet checkout on the UI thread. The app carries no WeChat
 * payment SDK, so no payment is started from it: the loading indicator is closed and the order
 * stays unpaid.
 */
public class PetBuyWeixinTask implements Runnable {

    public final PetBuyWeixinCallback owner;

    public PetBuyWeixinTask(PetBuyWeixinCallback owner, String json) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
    }
}
