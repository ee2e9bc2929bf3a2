/*
 * Opens the order detail screen for a tapped list row, passing the oid of fragment.orders at the
 * clicked position, so that list must stay in the same order as the adapter's rows.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

public class OrderItemClickListener implements AdapterView.OnItemClickListener {
  public final OrderFragment fragment;

  public OrderItemClickListener(OrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parentView, View childView, int clickedPosition, long selectedId) {
    fragment.startActivity(new Intent(fragment.activity, OrderDetailActivity.class).putExtra("oid", fragment.orders.get(clickedPosition).getOid()));
  }
}
