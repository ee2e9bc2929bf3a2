/*
 * Click handler for a cart row's minus button, bound to one adapter and one position.
 */
package app.adapter;

import android.view.View;

public class CartDecreaseClickListener implements View.OnClickListener {
    /**
     * Adapter whose products and listener are read at click time, not when this handler is built.
     */
    public final CartAdapter adapter;
    public final int position;

    public CartDecreaseClickListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored when the count is exactly 1, so onDecrease is never called for a
        // single-unit row.
        if (CartAdapter.getProducts(adapter).get(position).getCount() != 1) {
            CartAdapter.getListener(adapter).onDecrease(position);
        }
    }
}
