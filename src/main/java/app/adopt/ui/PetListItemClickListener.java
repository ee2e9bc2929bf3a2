/*
 * Opens the pet detail screen for the tapped row, passing the pid of the pet at that position in
 * the owner's pets list. The list must be in the same order as the adapter rows.
 */
package app.adopt.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

/**
 * Open pet detail
 *
 */
public class PetListItemClickListener implements AdapterView.OnItemClickListener {
	public final AdoptIndexFragment owner;
	
	public PetListItemClickListener(AdoptIndexFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.startActivity(new Intent(owner.context, PetDetailActivity.class)
		.putExtra("pid", owner.pets.get(position).getPid()));
	}
}
