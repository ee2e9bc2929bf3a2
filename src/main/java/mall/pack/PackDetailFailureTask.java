/*
 * Shows a failed detail load as a toast, then ends the pull refresh on the activity's scrollWrap.
 */
package mall.pack;

import app.util.UiUtil;

/**
 * @功能 大礼包详情失败任务
 *
 */
public class PackDetailFailureTask implements Runnable {

    public final PackDetailCallback owner;

    public final String message;

    public PackDetailFailureTask(PackDetailCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        // Stops the refresh indicator left spinning by the failed load.
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
