/*
 * Takes text submitted from an edit dialog and puts it into the address update activity's detail
 * text view. The dialog's onOk hook does nothing here.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.AddressUpdateActivity;

import app.ui.dialog.EditTextDialog;

public class AddressFieldListener implements EditTextDialog.EditListener {

    public final AddressUpdateActivity activity;

    public AddressFieldListener(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String content) {
        activity.detailText.setText(content);
    }

    @Override
    public void onOk() {

    }
}
