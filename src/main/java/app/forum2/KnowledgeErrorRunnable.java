/*
 * Toasts the failure message using the fragment's context and stops the pull-refresh indicator, so
 * a failed pull does not keep spinning.
 */
package app.forum2;

import app.util.UiUtil;

public class KnowledgeErrorRunnable implements Runnable {
    public final KnowledgeCallback callback;
    public final String message;

    public KnowledgeErrorRunnable(KnowledgeCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.context, message);
        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
