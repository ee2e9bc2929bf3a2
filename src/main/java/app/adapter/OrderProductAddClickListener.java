package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.OrderProduct;

/**
 * Click handler that passes the product pid at this position to the listener's count-increase
 * callback.
 */
public class OrderProductAddClickListener implements View.OnClickListener {
  public final OrderRefundProductAdapter presenter;
  public final int position;

  public OrderProductAddClickListener(OrderRefundProductAdapter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // This reads the list when clicked, so the position must still be valid then.
    OrderRefundProductAdapter.getListener(presenter).onAdd(
        ((OrderProduct) OrderRefundProductAdapter.getProducts(presenter).get(position)).getPid()
    );
  }
}
