package app.adopt.ui;

import android.view.View;
import android.widget.AdapterView;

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
	}
}
