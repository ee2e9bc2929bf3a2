/*
 * Rebuilds the product list on the UI thread from a product-request response. On return_code 1000
 * it replaces products with product_list, shows the header, sets each count to 1 and fills
 * descView from top_des. Any other code toasts return_info.
 */
package app.pet.actions;

import android.view.View;

import com.dravodor.mobile.bean.ProductInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ProductListParser implements Runnable {
	public final PetBuyProductCallback owner;
	public final String json;

	public ProductListParser(PetBuyProductCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {

			JSONObject jsonObject = new JSONObject(json);
			int returnCode = jsonObject.getInt("return_code");

			if (returnCode == 1000) {

				JSONObject dataJSONObject = new JSONObject(jsonObject.getString("data"));
				List<?> list = JsonUtil.parseList(dataJSONObject.getString("product_list"), new ProductInfo());

				owner.activity.products.clear();
				owner.activity.headerLayout.setVisibility(View.VISIBLE);
				owner.activity.products.addAll((List<ProductInfo>) list);

				// Counts are set before notifyDataSetChanged, so the adapter draws every freshly
				// loaded row with a count of 1.
				for (int i = 0; i < owner.activity.products.size(); i++) {
					ProductInfo productInfo = owner.activity.products.get(i);
					productInfo.setCount(1);
				}

				owner.activity.productAdapter.notifyDataSetChanged();

				owner.activity.descView.setText(dataJSONObject.getString("top_des"));
			}

			else {
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Reached on every path, including caught exceptions, so the pull-to-refresh always
		// completes.
		owner.activity.scrollView.onRefreshComplete();
	}
}
