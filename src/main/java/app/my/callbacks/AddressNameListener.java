/*
 * Edit-dialog listener for the address form. A submit writes the text, empty or not, into the name
 * view, and the plain OK callback does nothing.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.AddressUpdateActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Copies the edited text into nameText only; no model field is set.
 */
public class AddressNameListener implements EditTextDialog.EditListener {

    public final AddressUpdateActivity activity;

    public AddressNameListener(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String content) {
        activity.nameText.setText(content);
    }

    @Override
    public void onOk() {

    }
}
