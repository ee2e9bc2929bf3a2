/*
 * Click handler for a cart row's select toggle, built with an adapter and a fixed row position.
 */
package app.adapter;

import android.view.View;

/**
 * Passes the bound position to the cart listener, which must be set before a click.
 */
public class CartSelectClickListener implements View.OnClickListener {
	public final CartAdapter owner;
	public final int position;
	public CartSelectClickListener(CartAdapter _owner, int _position) { owner = _owner; position = _position; }
	/**
	 * The listener is fetched on each click, so a listener set after this handler was built is
	 * still used.
	 */
	@Override public void onClick(View view) { CartAdapter.getListener(owner).onToggleSelect(position); }
}
