/*
 * Opens the detail screen for the tapped pet, looking it up in the popup's list by position.
 */
package app.consult.share;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

public class PetItemClickListener implements AdapterView.OnItemClickListener {

    public final PetListPopup popup;
    public PetItemClickListener(PetListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes pets directly; this lines up because the adapter is built over the
        // same list and no header rows are added.
        Navigator.openPetDetail(popup.context, popup.pets.get(i).getPid());
    }
}
