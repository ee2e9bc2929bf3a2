/*
 * Runs on the UI thread after a city request fails. It shows the error message as a toast and ends
 * the pull-to-refresh spinner on scrollWrap.
 */
package app.activity.callback;

import app.util.UiUtil;

public class CityChooseFailTask implements Runnable {
    public final CityChooseCallback owner;
    public final String message;

    public CityChooseFailTask(CityChooseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
