/*
 * Starts ProductAttachActivity for the cart product at the stored position, passing its pid and
 * attach_id as extras, plus is_edit set to true so the launch is marked as an edit.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;
import com.dravodor.mobile.bean.ProductInfo;

public class ProductEditClickListener implements View.OnClickListener {
	public final CartAdapter owner;
	public final int position;
	public ProductEditClickListener(CartAdapter _owner, int _position) { owner = _owner; position = _position; }
	@Override public void onClick(View view) { CartAdapter.getContext(owner).startActivity(new Intent(CartAdapter.getContext(owner), ProductAttachActivity.class).putExtra("pid", CartAdapter.getProducts(owner).get(position).getPid()).putExtra("attach_id", CartAdapter.getProducts(owner).get(position).getAttach_id()).putExtra("is_edit", true)); }
}
