/*
 * Writes the text submitted in an EditTextDialog into the TextView given at construction, so one
 * class serves any editable text field on the pet edit screen. onOk does nothing.
 */
package app.team.pet;

import android.widget.TextView;

import com.dravodor.mobile.activity.team.pet.ComPetEditInfoActivity;

import app.ui.dialog.EditTextDialog;

public class PetTextUpdateCallback implements EditTextDialog.EditListener {
    public final ComPetEditInfoActivity activity;
    public final TextView view;

    public PetTextUpdateCallback(ComPetEditInfoActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSubmit(String text) {
        this.view.setText(text);
    }

    @Override
    public void onOk() {
    }
}
