package app.pet.publish;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

/**
 * Writes text submitted in the edit dialog into the adopt activity's sourceDescView field.
 */
public class AdoptFieldCallback implements EditTextDialog.EditListener {
    public final PetPubAdoptActivity activity;

    public AdoptFieldCallback(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
    }

    @Override
    public void onSubmit(String text) {
        activity.sourceDescView.setText(text);
    }
}
