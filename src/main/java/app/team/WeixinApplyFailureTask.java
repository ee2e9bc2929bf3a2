/*
 * On the UI thread after a failed apply request, shows a fixed failure toast instead of the
 * callback's message, then hides loading.
 */
package app.team;

import app.util.UiUtil;

public class WeixinApplyFailureTask implements Runnable {
    public final WeixinApplyCallback owner;

    public WeixinApplyFailureTask(WeixinApplyCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, "数据提交失败，请重试");
        this.owner.activity.hideLoading();
    }
}
