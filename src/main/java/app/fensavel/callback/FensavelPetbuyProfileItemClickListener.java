/*
 * Replaces the current petbuy profile with that of a clicked sibling from petbuyList, by finishing
 * this activity and starting a new one with that pid.
 */
package app.fensavel.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.fensavel.FensavelPetbuyProfileActivity;

/**
 * Handler to handle the clicks of a petbuy item.
 */
public class FensavelPetbuyProfileItemClickListener implements
		AdapterView.OnItemClickListener {

	public final FensavelPetbuyProfileActivity activity;

	public FensavelPetbuyProfileItemClickListener(
			FensavelPetbuyProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// finish() only requests closing, so petbuyList and startActivity still work afterwards,
		// and the back stack does not grow with each sibling.
		activity.finish();
		Intent intent = new Intent(activity.context,
				FensavelPetbuyProfileActivity.class);
		intent.putExtra("pid", activity.petbuyList.get(position)
				.getPid());
		activity.startActivity(intent);
	}

}
