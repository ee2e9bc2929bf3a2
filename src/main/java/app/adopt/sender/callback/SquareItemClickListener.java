/*
 * Opens the matching screen for a tapped send-square entry: entries whose is_sell equals 1 go to
 * the pet detail page, all others to the publish main page, each with the entry's pid.
 */
package app.adopt.sender.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.adopt.publish.PetPubMainActivity;
import com.dravodor.mobile.activity.adopt.sender.AdoptSendSquareActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

public class SquareItemClickListener implements AdapterView.OnItemClickListener {

	public final AdoptSendSquareActivity activity;

	public SquareItemClickListener(AdoptSendSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes sendList directly, so the rows must line up one to one with sendList;
		// e.g. tapping an entry with is_sell 0 and pid 15 opens the publish main page with pid 15.
		if (activity.sendList.get(position).getIs_sell() == 1) {
			activity.startActivity(new Intent(activity._context, PetDetailActivity.class)
					.putExtra("pid", activity.sendList.get(position).getPid()));
		} else {
			activity.startActivity(new Intent(activity._context, PetPubMainActivity.class)
					.putExtra("pid", activity.sendList.get(position).getPid()));
		}
	}

}
