/*
 * Plus button of a refund product row. On click it finds the product at the captured position
 * through OrderRefundProductAdapter's static getters and passes its pid to the listener's onAdd.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.OrderProduct;

/**
 * Click handler that passes the product pid at this position to the listener's count-increase
 * callback.
 */
public class OrderProductAddClickListener implements View.OnClickListener {
  public final OrderRefundProductAdapter adapter;
  public final int position;

  public OrderProductAddClickListener(OrderRefundProductAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // This reads the list when clicked, so the position must still be valid then.
    OrderRefundProductAdapter.getListener(adapter).onAdd(
        ((OrderProduct) OrderRefundProductAdapter.getProducts(adapter).get(position)).getPid()
    );
  }
}
