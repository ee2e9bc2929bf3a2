/*
 * Shows text submitted from an EditTextDialog in the health screen's healthText view; onOk has an
 * empty body, so only onSubmit changes the screen.
 */
package app.pet.publish;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.adopt.publish.PetPubHealthActivity;

public class HealthTextCallback implements EditTextDialog.EditListener {
    public final PetPubHealthActivity activity;

    public HealthTextCallback(PetPubHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String text) {
        activity.healthText.setText(text);
    }

    @Override
    public void onOk() {
    }
}
