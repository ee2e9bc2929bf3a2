/*
 * UI-thread task owned by CoverUploadTokenCallback that shows an error message and hides the edit
 * activity's loading indicator.
 */
package app.breeder.petparent.handlers;

import app.util.UiUtil;

/**
 * 显示错误信息任务
 */
public class ShowErrorTask implements Runnable {

    public final CoverUploadTokenCallback owner;
    public final String message;

    public ShowErrorTask(CoverUploadTokenCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        // Hides loading so the screen is usable again after the error.
        owner.activity.hideLoading();
    }
}
