/*
 * Runs on the UI thread after a failed product request, showing the failure message as a toast and
 * ending the pull-to-refresh state so the user can pull again.
 */
package app.mall.callback;

import app.util.UiUtil;

/**
 * Shows error toast for failed product fetches.
 */
public class MallProductListErrorTask implements Runnable {

    public final MallProductListCallback owner;
    public final String message;

    public MallProductListErrorTask(MallProductListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshScrollView.onRefreshComplete();
    }
}
