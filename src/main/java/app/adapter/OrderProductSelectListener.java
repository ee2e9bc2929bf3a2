/*
 * Forwards a tap on a refund row's select icon to the adapter's OrderProductListener. It passes
 * the pid of the product at the stored position, looked up in the adapter's current list at the
 * moment of the click.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.OrderProduct;

public class OrderProductSelectListener implements View.OnClickListener {
    public final OrderRefundProductAdapter adapter;
    public final int position;

    public OrderProductSelectListener(OrderRefundProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        OrderRefundProductAdapter.getListener(adapter).onSelect(((OrderProduct) OrderRefundProductAdapter.getProducts(adapter).get(position)).getPid());
    }
}
