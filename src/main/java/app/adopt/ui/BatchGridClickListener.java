/*
 * Opens the profile for the tapped cell of the owner fragment's batch grid, using the grid
 * position as an index into the fragment's batches list.
 */
package app.adopt.ui;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

/**
 * Batch grid item click
 *
 */
public class BatchGridClickListener implements AdapterView.OnItemClickListener {
	public final FensavelFragment owner;
	
	public BatchGridClickListener(FensavelFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position indexes batches directly, so this list must match the batch adapter's rows in
		// order.
		Navigator.openFensavelBatchProfile(owner.context, owner.batches.get(position).getBid());
	}
}
