/*
 * UI-thread task that shows a failed profile request's message and ends the scroll view's refresh
 * state.
 */
package app.breeder.petparent.handlers;

import app.util.UiUtil;

/**
 * 显示错误信息任务
 */
public class ProfileErrorTask implements Runnable {

    public final ProfileLoadCallback owner;
    public final String message;

    public ProfileErrorTask(ProfileLoadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        // Without this, the refresh indicator would keep showing after a failure.
        owner.activity.scrollView.onRefreshComplete();
    }
}
