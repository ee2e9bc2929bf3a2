/*
 * Edit-dialog listener for the adopt publish screen. onSubmit writes the text into senderSayView,
 * and onOk leaves the view untouched.
 */
package app.pet.publish;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

/**
 * Writes text submitted in the edit dialog into the adopt activity's senderSayView field.
 */
public class AdoptSenderSayCallback implements EditTextDialog.EditListener {
    public final PetPubAdoptActivity activity;

    public AdoptSenderSayCallback(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
    }

    @Override
    public void onSubmit(String text) {
        // Text is set as given, without trimming or an empty check.
        activity.senderSayView.setText(text);
    }
}
