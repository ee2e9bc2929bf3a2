/*
 * When a row is tapped, toggles that product's selection by its pid and then calls refreshPrice.
 * The toggle must come first so the price is computed from the new selection.
 */
package app.pet.actions;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.dravodor.PetBuyProductActivity;

public class ProductItemClickListener implements AdapterView.OnItemClickListener {
	public final PetBuyProductActivity activity;

	public ProductItemClickListener(PetBuyProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		activity.productAdapter.toggleSelection(activity.products.get(position).getPid());
		PetBuyProductActivity.refreshPrice(activity);
	}
}
