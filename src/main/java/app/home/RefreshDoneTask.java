/*
 * Stops the mall fragment's pull-to-refresh spinner on the UI thread when the request callback
 * reports a failure.
 */
package app.home;

public class RefreshDoneTask implements Runnable {
    public final MallRequestCallback callback;

    public RefreshDoneTask(MallRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
