/*
 * Text-dialog listener for the edit screen: onOk does nothing, while onSubmit copies the entered
 * string into the name field.
 */
package app.breeder.petparent.handlers;

import com.dravodor.mobile.activity.breeder.petparent.PetParentEditActivity;

import app.ui.dialog.EditTextDialog;

/**
 * 输入名称接口
 */
public class FieldTextCallback implements EditTextDialog.EditListener {

    public final PetParentEditActivity activity;

    public FieldTextCallback(PetParentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
    }

    @Override
    public void onSubmit(String data) {
        // The text is shown unchanged; empty input clears the field.
        activity.nameText.setText(data);
    }
}
