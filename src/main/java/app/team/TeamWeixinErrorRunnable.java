/*
 * Shows a fixed load-failure toast for the WeChat info request; it receives no server message, so
 * the same text appears for every failure.
 */
package app.team;

import app.util.UiUtil;

public class TeamWeixinErrorRunnable implements Runnable {

    public final TeamWeixinRequestCallback callback;

    public TeamWeixinErrorRunnable(TeamWeixinRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, "数据获取失败，请重新进入");
    }
}
