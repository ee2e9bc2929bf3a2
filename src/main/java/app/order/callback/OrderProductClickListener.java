/*
 * Handles taps on order products by product type. Types 5 and 7 do nothing, and type 6 opens the
 * donate product detail through Navigator. Every other type starts ProductDetailActivity with the
 * product's pid.
 */
package app.order.callback;

import android.content.Intent;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;
import com.dravodor.mobile.activity.order.OrderDetailActivity;
import com.dravodor.mobile.bean.OrderProduct;

import app.adapter.OrderAdapter;
import app.util.Navigator;

public class OrderProductClickListener implements OrderAdapter.OnProductClickListener {
    public final OrderDetailActivity activity;

    public OrderProductClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductClick(int position, OrderProduct product) {
        // Product types are compared by number, so any type other than 5, 6 or 7 opens the
        // standard product detail page.
        if (product.getProduct_type() == 5 || product.getProduct_type() == 7) {
            // these product types open nothing
        } else if (product.getProduct_type() == 6) {
            Navigator.openDonateProductDetail(activity.context, product.getPid());
        } else {
            Intent intent = new Intent(activity.context, ProductDetailActivity.class)
                    .putExtra("pid", product.getPid());
            // Started from activity.context rather than the activity, so no result is returned to
            // the detail screen.
            activity.context.startActivity(intent);
        }
    }
}
