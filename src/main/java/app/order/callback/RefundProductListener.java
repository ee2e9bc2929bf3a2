/*
 * Reacts to row actions in the refund product list: toggling selection, lowering a count or
 * raising a count for a product pid. Each action edits the activity's products list in place,
 * hands the list back to the adapter and recomputes the total price, so the list, the adapter and
 * the total stay in step.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderRefundProductActivity;
import com.dravodor.mobile.bean.OrderProduct;

import app.adapter.OrderRefundProductAdapter;
import app.config.AppState;

public class RefundProductListener implements OrderRefundProductAdapter.OrderProductListener {

    public final OrderRefundProductActivity activity;

    public RefundProductListener(OrderRefundProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int pid) {
        // Every product whose pid matches is toggled. If a pid appears twice, both rows flip.
        for (int i = 0; i < activity.products.size(); i++) {
            if (activity.products.get(i).getPid() == pid) {
                activity.products.get(i).setIs_select(!activity.products.get(i).isIs_select());
            }
        }

        // The adapter receives the same edited list, and the total is then recomputed from it.
        activity.productAdapter.setProducts(activity.products);
        OrderRefundProductActivity.refreshTotalPrice(activity);
    }

    @Override
    public void onReduce(int pid) {
        for (int i = 0; i < activity.products.size(); i++) {
            if (activity.products.get(i).getPid() == pid) {
                // The count stops at one, as the reduce button does for its own row.
                if (activity.products.get(i).getCount() > 1) {
                    // For example, a count of 3 becomes 2 and then 1, and further reduce calls
                    // leave it at 1.
                    activity.products.get(i).setCount(activity.products.get(i).getCount() - 1);
                }
            }
        }
        activity.productAdapter.setProducts(activity.products);
        OrderRefundProductActivity.refreshTotalPrice(activity);
    }

    @Override
    public void onAdd(int pid) {
        for (int i = 0; i < activity.products.size(); i++) {
            if (activity.products.get(i).getPid() == pid) {
                // The refund count may not exceed the count in the original order.
                if (activity.products.get(i).getCount() < AppState.order.getProduct_list().get(i).getCount()) {
                    activity.products.get(i).setCount(activity.products.get(i).getCount() + 1);
                }
            }
        }
        // The adapter receives the list again even when no count changed, and the total is
        // recomputed.
        activity.productAdapter.setProducts(activity.products);
        OrderRefundProductActivity.refreshTotalPrice(activity);
    }
}
