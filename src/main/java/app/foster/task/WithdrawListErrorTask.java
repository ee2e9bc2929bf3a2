/*
 * Toasts a failed withdrawal list request's message. It then calls onRefreshComplete so the
 * pull-to-refresh list leaves its refreshing state.
 */
package app.foster.task;

import static app.util.UiUtil.showToast;

public class WithdrawListErrorTask implements Runnable {
    public final WithdrawListCallback callback;
    public final String emsg;

    public WithdrawListErrorTask(WithdrawListCallback callback, String emsg) {
        this.callback = callback;
        this.emsg = emsg;
    }

    @Override
    public void run() {
        showToast(callback.activity.context, emsg);
        callback.activity.listView.onRefreshComplete();
    }
}
