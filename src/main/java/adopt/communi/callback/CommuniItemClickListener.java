/*
 * Opens the detail screen for a tapped row of the list screen, passing the chosen entry's aid as
 * the "aid" extra to PetPubCommuniDetailActivity.
 */
package adopt.communi.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniActivity;
import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniDetailActivity;
import com.dravodor.mobile.bean.PetCommuniApply;

public class CommuniItemClickListener implements AdapterView.OnItemClickListener
{
	public final PetPubCommuniActivity activity;

	public CommuniItemClickListener(PetPubCommuniActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	                        long id)
	{
		// The row position indexes applies directly, so applies must match the adapter's row
		// order; for example, tapping the third row reads applies.get(2).
		PetCommuniApply apply = activity.applies.get(position);
		activity.startActivity(
			new Intent(activity.context,
			           PetPubCommuniDetailActivity.class).putExtra("aid",
			                                                       apply.getAid()));
	}
}
