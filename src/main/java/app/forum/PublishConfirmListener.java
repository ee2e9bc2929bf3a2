/*
 * Starts publishing through ForumPublishActivity.publish when the user confirms; cancelling does
 * nothing.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;

import app.ui.dialog.ConfirmDialog;

public class PublishConfirmListener implements ConfirmDialog.ConfirmListener {
    public final ForumPublishActivity activity;

    public PublishConfirmListener(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ForumPublishActivity.publish(activity);
    }

    @Override
    public void onCancel() {
    }
}
