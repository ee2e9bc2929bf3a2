/*
 * Shows the failure message and then completes scrollView's pull-to-refresh. The product screen
 * uses scrollView where the list screens use refreshLayout.
 */
package app.breeder.callback;

import app.util.UiUtil;

public class BreederProductListFailure implements Runnable {

    public final BreederProductListCallback owner;
    public final String message;

    public BreederProductListFailure(BreederProductListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollView.onRefreshComplete();
    }
}
