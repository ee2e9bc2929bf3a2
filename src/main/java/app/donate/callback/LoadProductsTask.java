/*
 * Parses the product list response on the UI thread. When the response holds products, it replaces
 * the index page's list and refreshes the adapter.
 */
package app.donate.callback;

import com.dravodor.mobile.bean.DonateProduct;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class LoadProductsTask implements Runnable {
	public final String response;
	public final IndexProductListCallback owner;

	public LoadProductsTask(IndexProductListCallback owner, String response) {
		super();
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		try {
			JSONObject json = new JSONObject(response);
			// Only return_code 1000 is read as success. data is itself a JSON string, so it is
			// parsed a second time before product_list is read.
			if (json.getInt("return_code") == 1000) {
				json = new JSONObject(json.getString("data"));
				List<DonateProduct> list = JsonUtil.parseList(
						json.getString("product_list"), new DonateProduct());
				// An empty product_list leaves the current list untouched rather than clearing it.
				if (list.size() > 0) {
					owner.activity.products.clear();
					owner.activity.products.addAll(list);
					owner.activity.adapter.notifyDataSetChanged();
				}
			} else {
				UiUtil.showToast(owner.activity.context,
						json.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// 刷新结束
		owner.activity.scrollView.onRefreshComplete();
	}
}
