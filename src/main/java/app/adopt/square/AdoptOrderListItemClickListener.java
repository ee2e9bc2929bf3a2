/*
 * Opens the adopter's duty list for the order tapped in the order list, passing that order's id.
 */
package app.adopt.square;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.adopt.AdoptOrderListActivity;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyListAdopterActivity;

public class AdoptOrderListItemClickListener implements AdapterView.OnItemClickListener {

	private final AdoptOrderListActivity activity;

	public AdoptOrderListItemClickListener(AdoptOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes activity.orders directly, so orders must match the adapter's rows one
		// to one. The order's oid is sent as the oid extra.
		activity.startActivity(new Intent(activity.context, AdoptDutyListAdopterActivity.class)
				.putExtra("oid", activity.orders.get(position).getOid()));
	}

}
