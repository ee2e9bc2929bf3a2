/*
 * Toasts the post list failure message and ends the square activity's pull-to-refresh state,
 * leaving the existing posts on screen.
 */
package app.adopt.square;

import app.util.UiUtil;

public class PostListFailureTask implements Runnable {

    public final PostListCallback owner;
    public final String message;

    public PostListFailureTask(
            final PostListCallback owner,
            final String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollView.onRefreshComplete();
    }

}
