package app.team;

import app.util.UiUtil;

/**
 * Shows a fixed load-failed message asking the user to reopen the screen.
 */
public class TeamWeixinErrorRunnable implements Runnable {

    public final TeamWeixinRequestCallback activity;

    public TeamWeixinErrorRunnable(TeamWeixinRequestCallback activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UiUtil.showToast(activity.activity.context, "数据获取失败，请重新进入");
    }
}
