/*
 * Shows the failure message and ends the list's pending refresh state, leaving the current entries
 * untouched.
 */
package app.setting.callback;

import app.util.UiUtil;

public class BlackListLoadFailureTask implements Runnable {
    public final BlackListCallback callback;
    public final String message;

    public BlackListLoadFailureTask(BlackListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.listView.onRefreshComplete();
    }
}
