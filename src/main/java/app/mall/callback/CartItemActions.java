/*
 * Applies the cart adapter's row actions to CartListActivity's products. Each action changes the
 * list through CartUtils at the given row position, hands the list back to the adapter and then
 * calls refreshCart.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.CartListActivity;
import com.dravodor.mobile.bean.ProductInfo;

import app.adapter.CartAdapter;
import app.util.CartUtils;

import java.util.List;

public class CartItemActions implements CartAdapter.CartActionListener {

    public final CartListActivity activity;

    public CartItemActions(CartListActivity act) {
        activity = act;
    }

    @Override
    public void onDelete(int pos) {
        // The local variable and the assignment back leave activity.products referring to the same
        // list object. Whatever CartUtils does to that list is therefore what the adapter
        // receives.
        List<ProductInfo> list = activity.products;
        CartUtils.removeFromCart(list, pos);
        activity.products = list;
        activity.adapter.setProducts(activity.products);
        CartListActivity.refreshCart(activity);
    }

    @Override
    public void onIncrease(int pos) {
        List<ProductInfo> list = activity.products;
        CartUtils.incrementCount(list, pos);
        activity.products = list;
        activity.adapter.setProducts(activity.products);
        CartListActivity.refreshCart(activity);
    }

    @Override
    public void onDecrease(int pos) {
        // Same sequence as the other actions but without the local variable, which makes no
        // difference because the same list object is used.
        CartUtils.decrementCount(activity.products, pos);
        activity.adapter.setProducts(activity.products);
        CartListActivity.refreshCart(activity);
    }

    @Override
    public void onToggleSelect(int pos) {
        List<ProductInfo> list = activity.products;
        CartUtils.toggleSelected(list, pos);
        activity.products = list;
        activity.adapter.setProducts(activity.products);
        CartListActivity.refreshCart(activity);
    }
}
