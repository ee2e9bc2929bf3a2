/*
 * Edit-dialog listener for the address form's phone field; onSubmit sets telText to the text
 * unchanged with no format check, and onOk is empty.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.AddressUpdateActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Copies the edited text into telText only; no model field is set.
 */
public class AddressTelListener implements EditTextDialog.EditListener {

    public final AddressUpdateActivity activity;

    public AddressTelListener(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String content) {
        activity.telText.setText(content);
    }

    @Override
    public void onOk() {

    }
}
