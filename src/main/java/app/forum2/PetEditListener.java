/*
 * Answers the confirm dialog for the note screen: confirming opens UserPetEditActivity, and
 * cancelling does nothing.
 */
package app.forum2;

import android.content.Intent;

import com.dravodor.mobile.activity.my.UserPetEditActivity;

import app.ui.dialog.ConfirmDialog;

public class PetEditListener implements ConfirmDialog.ConfirmListener {
    public final NoteHomeFragment fragment;

    public PetEditListener(NoteHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(fragment.context, UserPetEditActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public void onCancel() {
    }
}
