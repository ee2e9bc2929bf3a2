/*
 * Edit-dialog listener for the health publish screen. onSubmit copies the text into vaccineText,
 * and onOk does nothing.
 */
package app.pet.publish;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.adopt.publish.PetPubHealthActivity;

/**
 * Writes text submitted in the edit dialog into the health activity's vaccineText field.
 */
public class HealthVaccineCallback implements EditTextDialog.EditListener {
    public final PetPubHealthActivity activity;

    public HealthVaccineCallback(PetPubHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
    }

    @Override
    public void onSubmit(String text) {
        // Text replaces the field as given, with no trimming or empty check.
        activity.vaccineText.setText(text);
    }
}
