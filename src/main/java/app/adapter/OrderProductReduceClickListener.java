/*
 * Minus button of a refund product row. It reads the product at the captured position and calls
 * the listener's onReduce with its pid.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.OrderProduct;

/**
 * Click handler that lowers the product count at this position through the listener.
 */
public class OrderProductReduceClickListener implements View.OnClickListener {
  public final OrderRefundProductAdapter adapter;
  public final int position;

  public OrderProductReduceClickListener(OrderRefundProductAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  /**
   * For example, a count of 3 sends the pid and a count of 1 sends nothing. This class never
   * changes the count itself.
   */
  @Override
  public void onClick(View v) {
    // A count of one cannot be lowered any further
    if (((OrderProduct) OrderRefundProductAdapter.getProducts(adapter).get(position)).getCount() != 1) {
      // The pid is read again when clicked, so the list must still hold this position.
      OrderRefundProductAdapter.getListener(adapter).onReduce(
          ((OrderProduct) OrderRefundProductAdapter.getProducts(adapter).get(position)).getPid()
      );
    }
  }

}
