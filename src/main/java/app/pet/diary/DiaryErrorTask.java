/*
 * Shows a failed diary list load as a toast and ends the pull-to-refresh animation, so the refresh
 * indicator does not stay visible.
 */
package app.pet.diary;

import app.util.UiUtil;

public class DiaryErrorTask implements Runnable {

    public final DiaryListCallback owner;
    public final String message;

    public DiaryErrorTask(DiaryListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshScrollView.onRefreshComplete();
    }
}
