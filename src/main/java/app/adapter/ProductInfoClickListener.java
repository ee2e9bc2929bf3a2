/*
 * Does the same as ProductDetailClickListener: opens the detail screen for the pid of the cart
 * product at the stored position.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.ProductInfo;

import app.util.Navigator;

public class ProductInfoClickListener implements View.OnClickListener {
	public final CartAdapter owner;
	public final int position;
	public ProductInfoClickListener(CartAdapter _owner, int _position) { owner = _owner; position = _position; }
	@Override public void onClick(View view) { Navigator.openProductDetail(CartAdapter.getContext(owner), CartAdapter.getProducts(owner).get(position).getPid()); }
}
