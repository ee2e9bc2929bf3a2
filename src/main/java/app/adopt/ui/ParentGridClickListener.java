/*
 * Opens the profile of the parent cat tapped in the parent grid. The position indexes the owner's
 * parents list, which must match the grid adapter's order.
 */
package app.adopt.ui;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

/**
 * Parent grid item click
 *
 */
public class ParentGridClickListener implements AdapterView.OnItemClickListener {
	public final FensavelFragment owner;
	
	public ParentGridClickListener(FensavelFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Navigator.openFensavelParentProfile(owner.context, owner.parents.get(position).getPid());
	}
}
