/*
 * UI-thread task that shows a failed save's message and hides the edit screen's loading indicator.
 */
package app.breeder.petparent.handlers;

import app.util.UiUtil;

/**
 * 保存信息失败任务
 */
public class SaveErrorTask implements Runnable {

    public final SaveCallback owner;
    public final String message;

    public SaveErrorTask(SaveCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        // Lets the user retry once the indicator is gone.
        owner.activity.hideLoading();
    }
}
