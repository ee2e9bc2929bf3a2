/*
 * Opens the service cat info screen for the tapped row, passing the cid of the service at that
 * position in the owner's services list. The list and the adapter must stay in the same order.
 */
package app.adopt.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.service.ServiceCatInfoActivity;

/**
 * Open service cat info
 *
 */
public class ServiceItemClickListener implements AdapterView.OnItemClickListener {
	public final LuCatFragment owner;
	
	public ServiceItemClickListener(LuCatFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.startActivity(new Intent(owner.context, ServiceCatInfoActivity.class)
		.putExtra("cid", owner.services.get(position).getCid()));
	}
}
