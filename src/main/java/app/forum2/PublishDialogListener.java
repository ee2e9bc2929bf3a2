/*
 * Confirmation listener for ForumIndexFragment that opens ForumPublishActivity with is_from_index
 * set to true; cancelling does nothing.
 */
package app.forum2;

import android.content.Intent;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;

import app.ui.dialog.ConfirmDialog;

public class PublishDialogListener implements ConfirmDialog.ConfirmListener {
    public final ForumIndexFragment fragment;

    public PublishDialogListener(ForumIndexFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // The fragment's activity is used as the Intent context.
        fragment.startActivity(new Intent(fragment.getActivity(), ForumPublishActivity.class).putExtra("is_from_index", true));
    }
}
