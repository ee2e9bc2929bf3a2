/*
 * UI-thread task that shows a failed list request's message and ends the pull-to-refresh state.
 */
package app.breeder.petparent.handlers;

import app.util.UiUtil;

/**
 * 显示错误信息任务
 */
public class PetListErrorTask implements Runnable {

    public final PetListCallback owner;
    public final String message;

    public PetListErrorTask(PetListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        // Without this, the refresh indicator would keep showing after a failure.
        owner.activity.refreshLayout.onRefreshComplete();
    }
}
