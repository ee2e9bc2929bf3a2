/*
 * Opens the pet detail screen for a tapped apply row and passes that apply's pet id as the "pid"
 * extra.
 */
package app.pet.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.dravodor.PetCommuniActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

public class PetCommuniItemClickListener implements AdapterView.OnItemClickListener {
	public final PetCommuniActivity activity;

	public PetCommuniItemClickListener(PetCommuniActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is used directly as the index into applies, so the adapter must show
		// applies in the same order.
		activity.startActivity(new Intent(activity.context, PetDetailActivity.class).putExtra("pid", activity.applies.get(position).getPet_id()));
	}
}
