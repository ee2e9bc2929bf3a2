/*
 * Opens the detail screen for the tapped row of DonateMyProductActivity's list, passing that
 * product's id as the "pid" extra.
 */
package app.donate.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.donate.DonateMyProductActivity;
import com.dravodor.mobile.activity.donate.DonateProductDetailActivity;
import com.dravodor.mobile.bean.DonateProduct;

public class MyProductClickListener implements AdapterView.OnItemClickListener {

	public final DonateMyProductActivity activity;

	public MyProductClickListener(DonateMyProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes activity.products directly, so the adapter must present that list in
		// the same order and length; any extra rows would shift the lookup.
		DonateProduct product = activity.products.get(position);
		activity.startActivity(new Intent(activity.context,
				DonateProductDetailActivity.class).putExtra("pid",
				product.getPid()));
	}

}
