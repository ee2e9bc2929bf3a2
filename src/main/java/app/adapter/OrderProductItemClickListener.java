/*
 * Forwards a tap in an order's product list to OrderAdapter's listener through onProductClick,
 * with the order's oid and the tapped product; with no listener set, the tap is ignored. For
 * example, position 2 and productPosition 0 send the third order's oid and its first product.
 */
package app.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.bean.OrderProduct;

/**
 * Handles a tap inside an order's product list: position picks the order, productPosition the product.
 */
public class OrderProductItemClickListener implements AdapterView.OnItemClickListener {
	public final OrderAdapter owner;
	public final int position;
	public OrderProductItemClickListener(OrderAdapter _owner, int _position) { owner = _owner; position = _position; }
	@Override public void onItemClick(AdapterView<?> arg, View view, int productPosition, long id) { if (OrderAdapter.getListener(owner) != null) { OrderAdapter.getListener(owner).onProductClick(OrderAdapter.getOrders(owner).get(position).getOid(), OrderAdapter.getOrders(owner).get(position).getProduct_list().get(productPosition)); } }
}
