/*
 * Shows the checkout failure message as a toast. It then runs the same two cleanup steps that
 * CheckoutAddressTask runs after a reply: hide loading and end the pull-to-refresh.
 */
package app.donate.callback;

import app.util.UiUtil;

public class CheckoutErrorTask implements Runnable{
    public final CheckoutCallback owner;
    public final String message;
    public CheckoutErrorTask(CheckoutCallback owner, String message){
        this.owner = owner;
        this.message = message;
    }
    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
        owner.activity.scrollView.onRefreshComplete();
    }
}
