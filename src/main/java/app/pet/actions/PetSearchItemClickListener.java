/*
 * Opens the pet detail screen for a tapped search result and passes that pet's pid as the "pid"
 * extra. The position indexes pets directly, so the list order must match the adapter.
 */
package app.pet.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.activity.dravodor.PetSearchActivity;

public class PetSearchItemClickListener implements AdapterView.OnItemClickListener {
	public final PetSearchActivity activity;

	public PetSearchItemClickListener(PetSearchActivity a) {
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity.context, PetDetailActivity.class).putExtra("pid", activity.pets.get(position).getPid()));
	}
}
