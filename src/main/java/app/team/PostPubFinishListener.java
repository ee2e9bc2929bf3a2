/*
 * Confirm-dialog listener for the post screen: confirming closes TeamPostPubActivity, while
 * cancelling does nothing and leaves the user on the screen.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;

import app.ui.dialog.ConfirmDialog;

public class PostPubFinishListener implements ConfirmDialog.ConfirmListener {

    public final TeamPostPubActivity activity;

    public PostPubFinishListener(TeamPostPubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {

    }
}
