/*
 * A long press on an author list row opens the delete options dialog. That dialog is given a
 * PetDeleteClickListener that carries this listener and the pressed row's position.
 */
package app.team.pet;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.team.pet.ComPetAuthorActivity;

import app.ui.dialog.OptionDialog;

public class PetAuthorItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final ComPetAuthorActivity activity;

    public PetAuthorItemLongClickListener(ComPetAuthorActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        OptionDialog.deleteMoreDialog(activity.context, new PetDeleteClickListener(this, position)).show();
        // Returning true marks the long press as consumed, so the row's ordinary click does not
        // also fire.
        return true;
    }
}
