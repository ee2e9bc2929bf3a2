/*
 * Runs on the UI thread when the pack list request fails. It shows the message as a toast and ends
 * the pull-to-refresh on the index screen.
 */
package mall.pack;

import app.util.UiUtil;

/**
 * @功能 大礼包列表失败任务
 *
 */
public class PackIndexFailureTask implements Runnable {

    public final PackIndexCallback owner;

    public final String message;

    public PackIndexFailureTask(PackIndexCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
