/*
 * Toasts the failure message using the fragment's activity and stops the forum list's pull-refresh
 * indicator.
 */
package app.forum2;

import app.util.UiUtil;

public class StatsErrorRunnable implements Runnable {
    public final StatsCallback callback;
    public final String message;

    public StatsErrorRunnable(StatsCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.getActivity(), message);
        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
