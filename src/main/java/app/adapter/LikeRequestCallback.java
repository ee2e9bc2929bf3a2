package app.adapter;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Request callback for a like. It hands the response to PostLikeResponseTask on the UI thread.
 */
class LikeRequestCallback implements ResultCallback<String> {
    final ForumPostAdapter owner;
    final int position;

    public LikeRequestCallback(ForumPostAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * The adapter's context must be an Activity, or this cast throws.
     */
    @Override
    public void onSuccess(String responseJson) {
        // 将响应处理任务切换到 UI 线程执行
        ((Activity) ForumPostAdapter.getContext(owner)).runOnUiThread(
                new PostLikeResponseTask(this, responseJson));
    }

    /**
     * Failures show their message; the post stays unliked.
     */
    @Override
    public void onFailure(String errorCode, String errorMsg) {
        ((Activity) ForumPostAdapter.getContext(owner)).runOnUiThread(new LikeRequestErrorTask(this, errorMsg));
    }
}
