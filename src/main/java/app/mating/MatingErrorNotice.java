/*
 * Runnable that MatingInfoCallback posts on failure. On the UI thread it shows the failure message
 * as a toast, then ends the pull-to-refresh state of the activity's scroll view.
 */
package app.mating;

import app.util.UiUtil;

public class MatingErrorNotice implements Runnable {

    public final MatingInfoCallback callback;

    public final String message;

    public MatingErrorNotice(MatingInfoCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.callback.activity.context, this.message);
        this.callback.activity.scrollView.onRefreshComplete();
    }

}
