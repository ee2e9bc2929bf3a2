/*
 * Failure task for the detail page request, run on the UI thread with the callback's activity.
 */
package app.activity.callback;

import app.util.UiUtil;

/**
 * Shows the detail page failure message and ends the refresh state.
 */
public class PageDetailErrorRunnable implements Runnable {

    final PageDetailCallback outer;
    final String message;

    public PageDetailErrorRunnable(PageDetailCallback outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(outer.activity.context, message);
        // Ends the scroll view's refresh state so that it does not stay in progress after the
        // failure.
        outer.activity.scrollView.onRefreshComplete();
    }
}
