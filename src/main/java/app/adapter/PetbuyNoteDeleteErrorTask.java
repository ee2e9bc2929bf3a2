package app.adapter;

import app.util.UiUtil;

/**
 * Runnable that shows why a feedback delete could not be sent; the row is kept.
 */
public class PetbuyNoteDeleteErrorTask implements Runnable {
    public final DeleteFeedbackCallback owner;
    public final String msg;

    public PetbuyNoteDeleteErrorTask(DeleteFeedbackCallback owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(NoteFeedbackAdapter.getContext(owner.owner), msg);
    }
}
