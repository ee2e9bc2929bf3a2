/*
 * Opens the order detail screen when a product inside an order row is tapped, putting
 * orderPosition under the "oid" extra, the same key OrderItemClickListener fills.
 */
package app.home;

import android.content.Intent;

import com.dravodor.mobile.activity.order.OrderDetailActivity;
import com.dravodor.mobile.bean.OrderProduct;

import app.adapter.OrderAdapter;

public class OrderProductClickListener implements OrderAdapter.OnProductClickListener {
  public final OrderFragment fragment;

  public OrderProductClickListener(OrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onProductClick(int orderPosition, OrderProduct product) {
    fragment.startActivity(new Intent(fragment.activity, OrderDetailActivity.class).putExtra("oid", orderPosition));
  }
}
