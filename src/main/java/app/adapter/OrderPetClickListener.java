/*
 * Starts PetDetailActivity with the pid of the pet attached to the order at the stored position,
 * using OrderAdapter's static accessors for the context and the order list.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.bean.Order;

public class OrderPetClickListener implements View.OnClickListener {
	public final OrderAdapter owner;
	public final int position;
	public OrderPetClickListener(OrderAdapter _owner, int _position) { owner = _owner; position = _position; }
	@Override public void onClick(View view) { OrderAdapter.getContext(owner).startActivity(new Intent(OrderAdapter.getContext(owner), PetDetailActivity.class).putExtra("pid", OrderAdapter.getOrders(owner).get(position).getOrder_pet().getPid())); }
}
