/*
 * Click handler for a cart row's plus button; unlike the minus handler, it forwards every tap with
 * no count check.
 */
package app.adapter;

import android.view.View;

/**
 * Forwards a row's add tap to the cart listener with the row position.
 */
public class CartIncreaseClickListener implements View.OnClickListener {
    public final CartAdapter adapter;
    /**
     * Fixed when the handler is built; the listener gets this value even if the list has changed
     * since.
     */
    public final int position;

    public CartIncreaseClickListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CartAdapter.getListener(adapter).onIncrease(position);
    }
}
