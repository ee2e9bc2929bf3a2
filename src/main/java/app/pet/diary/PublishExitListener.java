/*
 * Handles the answer to the exit confirmation dialog. Confirming finishes the activity without
 * setting a result, and cancelling leaves it open.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;

import app.ui.dialog.ConfirmDialog;

public class PublishExitListener implements ConfirmDialog.ConfirmListener {

    public final PetDiaryPublishActivity activity;

    public PublishExitListener(PetDiaryPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {
        // do nothing
    }
}
