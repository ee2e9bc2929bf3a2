/*
 * Shows a fixed submit-failure toast and hides the loading indicator so the user can submit the
 * WeChat id again.
 */
package app.team;

import app.util.UiUtil;

public class TeamWeixinSubmitErrorRunnable implements Runnable {

    public final TeamWeixinSubmitRequestCallback parent;

    public TeamWeixinSubmitErrorRunnable(TeamWeixinSubmitRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, "数据提交失败，请重试");
        parent.activity.hideLoading();
    }
}
