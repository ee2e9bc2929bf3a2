/*
 * Puts the city submitted in the edit dialog into the fragment's city field, replacing the city
 * name prefilled from the user profile.
 */
package app.adopt.ui;

import app.ui.dialog.EditTextDialog;

public class CityInputListener implements EditTextDialog.EditListener {

    public final FensavelIndexFragment fragment;

    public CityInputListener(FensavelIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onSubmit(String value) {
        fragment.cityText.setText(value);
    }
}
