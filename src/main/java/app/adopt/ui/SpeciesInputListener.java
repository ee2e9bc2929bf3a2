/*
 * Writes the species preference submitted in the two-line edit dialog into the fragment's species
 * field; the onOk callback does nothing.
 */
package app.adopt.ui;

import app.ui.dialog.EditTextDialog;

public class SpeciesInputListener implements EditTextDialog.EditListener {

    public final FensavelIndexFragment fragment;

    public SpeciesInputListener(FensavelIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onSubmit(String value) {
        fragment.speciesText.setText(value);
    }
}
