/*
 * Opens the product detail screen for a cart row when its price view is tapped.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

// 商品价格点击监听器（跳转详情页）
class ProductPriceClickListener implements View.OnClickListener {
    private final CartAdapter adapter;
    private final int position;

    public ProductPriceClickListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position was fixed when the row was bound, but the list is read now; a shorter list
        // installed in between makes this get throw.
        int productId = CartAdapter.getProducts(adapter).get(position).getPid();
        Navigator.openProductDetail(CartAdapter.getContext(adapter), productId);
    }
}
