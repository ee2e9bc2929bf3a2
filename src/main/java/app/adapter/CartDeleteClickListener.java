/*
 * Click handler for a cart row's delete button; it reads the listener from the adapter at click
 * time.
 */
package app.adapter;

import android.view.View;

/**
 * Forwards a row's delete tap to the cart listener with the row position.
 */
public class CartDeleteClickListener implements View.OnClickListener {
    public final CartAdapter adapter;
    /**
     * Final, so a row that is bound to another item needs a new instance.
     */
    public final int position;

    public CartDeleteClickListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CartAdapter.getListener(adapter).onDelete(position);
    }
}
