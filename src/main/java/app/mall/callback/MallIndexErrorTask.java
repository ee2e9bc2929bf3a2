package app.mall.callback;

/**
 * Stops refresh indicator after a failed request.
 */
public class MallIndexErrorTask implements Runnable {

    public final MallIndexCallback owner;

    public MallIndexErrorTask(MallIndexCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The failure message is not shown on this screen.
        owner.activity.scrollView.onRefreshComplete();
    }
}
