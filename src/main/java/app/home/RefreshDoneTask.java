package app.home;

/**
 * Stops the pull-to-refresh spinner after a failed request.
 */
public class RefreshDoneTask implements Runnable {
    public final MallRequestCallback fragment;

    public RefreshDoneTask(MallRequestCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.fragment.refreshLayout.onRefreshComplete();
    }
}
