/*
 * Edit-dialog listener for the mating edit screen, where onSubmit copies the text into contactText
 * and the plain OK callback does nothing.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingEditActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Writes the submitted dialog text into the contact field, including empty text.
 */
public class MatingContactUpdater implements EditTextDialog.EditListener {

    /**
     * Screen whose contactText view receives the text.
     */
    public final MatingEditActivity activity;

    public MatingContactUpdater(MatingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onSubmit(String content) {
        this.activity.contactText.setText(content);
    }

}
