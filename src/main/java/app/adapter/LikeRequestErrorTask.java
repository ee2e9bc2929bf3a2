package app.adapter;

import app.util.UiUtil;

/**
 * Shows on the UI thread why a like from the post list could not be sent; the post stays unliked.
 */
class LikeRequestErrorTask implements Runnable {
    private final LikeRequestCallback callback;
    private final String errorMsg;

    public LikeRequestErrorTask(LikeRequestCallback callback, String errorMsg) {
        this.callback = callback;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        UiUtil.showToast(ForumPostAdapter.getContext(callback.owner), errorMsg);
    }
}
