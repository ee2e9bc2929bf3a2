/*
 * Opens the detail screen for a tapped cell of the fixed topic grid, passing along only the tapped
 * position.
 */
package app.adopt.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.fensavel.FensavelDetailActivity;

/**
 * Detail grid item click
 *
 */
public class DetailGridClickListener implements AdapterView.OnItemClickListener {
	public final FensavelFragment owner;
	
	public DetailGridClickListener(FensavelFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// selectPos is the index into the fragment's detailItems array, because the detail grid's
		// adapter is built from that array; no item id is sent.
		owner.startActivity(new Intent(owner.context, FensavelDetailActivity.class).putExtra("selectPos", position));
	}
}
