/*
 * Shows a fixed network message after a failed logout; the user info is not cleared, so the user
 * stays signed in.
 */
package app.setting.callback;

import app.util.UiUtil;

public class NetworkErrorTask implements Runnable {
    public final LogoutCallback callback;

    public NetworkErrorTask(LogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, "请检查网络连接");
    }
}
