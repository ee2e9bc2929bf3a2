/*
 * Shows the failed request's message as a toast on the UI thread. Unlike the success task, it does
 * not call hideLoading.
 */
package app.activity.callback;

import app.util.UiUtil;

public class WeixinGuideFailTask implements Runnable {
    public final WeixinGuideCallback owner;
    public final String message;

    public WeixinGuideFailTask(WeixinGuideCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
