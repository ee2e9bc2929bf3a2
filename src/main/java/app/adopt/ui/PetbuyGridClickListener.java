/*
 * Opens the profile of the tapped pet for sale, looking up its pid by grid position in the owner's
 * petbuys list, which must match the adapter's order.
 */
package app.adopt.ui;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

/**
 * Pet for sale grid item click
 *
 */
public class PetbuyGridClickListener implements AdapterView.OnItemClickListener {
	public final FensavelFragment owner;
	
	public PetbuyGridClickListener(FensavelFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Navigator.openFensavelPetbuyProfile(owner.context, owner.petbuys.get(position).getPid());
	}
}
