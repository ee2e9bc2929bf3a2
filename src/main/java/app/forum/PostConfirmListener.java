/*
 * Runs the post deletion once the user confirms the dialog; cancelling does nothing.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.ui.dialog.ConfirmDialog;

public class PostConfirmListener implements ConfirmDialog.ConfirmListener {
    public final ForumPostInfoActivity activity;

    public PostConfirmListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The deletion itself is left entirely to invokeDeletePost on the post detail activity.
        ForumPostInfoActivity.invokeDeletePost(activity);
    }

    @Override
    public void onCancel() {

    }
}
