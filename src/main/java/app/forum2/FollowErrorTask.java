/*
 * Runs on the UI thread when loading more followed posts fails. It toasts the message through the
 * fragment's activity and stops the pull-refresh indicator.
 */
package app.forum2;

import app.util.UiUtil;

/**
 * 获取更多帖子出错
 */
public class FollowErrorTask implements Runnable {

    public final FollowCallback callback;
    public final String message;

    public FollowErrorTask(FollowCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.getActivity(), message);
        // Always stops the refresh indicator after showing the error text.
        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
