/*
 * UI-thread task for a failed forum request that shows the message and stops the refresh
 * indicator, while items and lastId stay as they were.
 */
package d.o.a.e.collect;

import app.util.UiUtil;

public class ForumErrorTask implements Runnable {

    public final ForumRequestCallback callback;
    public final String message;

    public ForumErrorTask(ForumRequestCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.context, message);
        callback.fragment.scrollView.onRefreshComplete();
    }
}
