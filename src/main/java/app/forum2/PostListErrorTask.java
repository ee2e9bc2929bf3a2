/*
 * Runs on the UI thread after a failed post-list request: shows the error as a toast and ends the
 * pull-to-refresh animation so the list can be pulled again.
 */
package app.forum2;

import app.util.UiUtil;

/**
 * 帖子列表出错
 */
public class PostListErrorTask implements Runnable {

    public final PostListCallback callback;
    public final String message;

    public PostListErrorTask(PostListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.getActivity(), message);
        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
