/*
 * Tapping a row in the order list opens the order detail screen and passes that order's oid as the
 * "oid" extra.
 */
package app.breeder.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.breeder.order.BreederOrderDetailActivity;
import com.dravodor.mobile.activity.breeder.order.BreederOrderListActivity;

// Opens the detail screen of the clicked order
public class OrderListItemClickListener implements AdapterView.OnItemClickListener {

	public final BreederOrderListActivity activity;

	public OrderListItemClickListener(BreederOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is used directly as an index into activity.orders, so the list's rows must
		// match that list one to one and in the same order.
		activity.startActivity(new Intent(activity.context, BreederOrderDetailActivity.class)
				.putExtra("oid", activity.orders.get(position).getOid()));
	}
}
