/*
 * Shows a failed question list load as a toast and ends the pull-to-refresh animation, so the
 * indicator does not stay visible.
 */
package app.pet.diary;

import app.util.UiUtil;

public class QuestionErrorTask implements Runnable {

    public final QuestionListCallback owner;
    public final String message;

    public QuestionErrorTask(QuestionListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshScrollView.onRefreshComplete();
    }
}
