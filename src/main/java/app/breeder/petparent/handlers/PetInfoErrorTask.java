/*
 * UI-thread task that shows a failed detail request's message as a toast on the edit activity.
 */
package app.breeder.petparent.handlers;

import app.util.UiUtil;

/**
 * 显示错误信息任务
 */
public class PetInfoErrorTask implements Runnable {

    public final PetInfoCallback owner;
    public final String message;

    public PetInfoErrorTask(PetInfoCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // Nothing else is reset here.
        UiUtil.showToast(owner.activity.context, message);
    }
}
