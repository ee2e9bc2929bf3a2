/*
 * Text-dialog listener for the edit screen: onOk does nothing, while onSubmit copies the entered
 * string into the species field.
 */
package app.breeder.petparent.handlers;

import com.dravodor.mobile.activity.breeder.petparent.PetParentEditActivity;

import app.ui.dialog.EditTextDialog;

/**
 * 输入种类接口
 */
public class OtherFieldTextCallback implements EditTextDialog.EditListener {

    public final PetParentEditActivity activity;

    public OtherFieldTextCallback(PetParentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
    }

    @Override
    public void onSubmit(String data) {
        // The text is shown unchanged; empty input clears the field.
        activity.speciesText.setText(data);
    }
}
