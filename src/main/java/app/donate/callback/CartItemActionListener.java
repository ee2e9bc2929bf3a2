package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateCartListActivity;
import com.dravodor.mobile.bean.DonateProduct;

import app.adapter.DonateCartAdapter;
import app.util.DonateCartUtils;

import java.util.List;

/**
 * Cart row callbacks: delete removes the product at position, select toggles its selection. Each edit
 * pushes the same list back to the adapter and refreshes the cart totals.
 */
public class CartItemActionListener implements DonateCartAdapter.ItemActionListener {

    public final DonateCartListActivity activity;

    public CartItemActionListener(DonateCartListActivity activity) {
        this.activity =activity ;
    }

    @Override
    public void onDelete(int position) {
        List<DonateProduct> products = activity.products;
        // The list is changed in place, so the reassignment below points at the same instance.
        DonateCartUtils.removeProductAt(products, position);
        activity.products = products;
        activity.adapter.setProducts(activity.products);
        DonateCartListActivity.refreshCart(activity);
    }

    @Override
    public void onToggleSelect(int position) {
        List<DonateProduct> products = activity.products;
        DonateCartUtils.toggleCartSelect(products, position);
        activity.products = products;
        activity.adapter.setProducts(activity.products);
        DonateCartListActivity.refreshCart(activity);
    }
}
