/*
 * Toasts the order request's failure message and hides loading. Unlike CheckoutErrorTask, it
 * leaves the scroll view's pull-to-refresh state untouched.
 */
package app.donate.callback;

import app.util.UiUtil;

public class CheckoutOrderErrorTask implements Runnable{
    public final CheckoutOrderCallback owner;
    public final String message;
    public CheckoutOrderErrorTask(CheckoutOrderCallback owner, String message){
        this.owner = owner;
        this.message = message;
    }
    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
