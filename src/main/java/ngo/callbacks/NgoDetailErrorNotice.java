package ngo.callbacks;

import app.util.UiUtil;

/**
 * Shows the detail failure message and ends the refresh animation on the UI thread.
 */
public class NgoDetailErrorNotice implements Runnable {

    public final NgoDetailCallback owner;

    public final String body;

    public NgoDetailErrorNotice(NgoDetailCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, this.body);
        owner.activity.scrollView.onRefreshComplete();
    }

}
