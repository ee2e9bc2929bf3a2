/*
 * Opens the product detail screen for the tapped row of the donation index list, passing that
 * product's id as the "pid" extra.
 */
package app.donate.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.donate.DonateIndexActivity;
import com.dravodor.mobile.activity.donate.DonateProductDetailActivity;
import com.dravodor.mobile.bean.DonateProduct;

public class IndexProductClickListener implements AdapterView.OnItemClickListener {

	public final DonateIndexActivity activity;

	public IndexProductClickListener(DonateIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position is used directly as an index into activity.products, so the adapter must show
		// that list in the same order and length; extra rows would shift the lookup.
		DonateProduct product = activity.products.get(position);
		activity.startActivity(new Intent(activity.context,
				DonateProductDetailActivity.class).putExtra("pid",
				product.getPid()));
	}

}
