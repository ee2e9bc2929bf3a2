/*
 * Finishes the publish activity when the user confirms leaving it; cancelling does nothing, so the
 * screen stays as it is.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;

import app.ui.dialog.ConfirmDialog;

public class PublishExitListener implements ConfirmDialog.ConfirmListener {
    public final ForumPublishActivity activity;

    public PublishExitListener(ForumPublishActivity activity) {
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
