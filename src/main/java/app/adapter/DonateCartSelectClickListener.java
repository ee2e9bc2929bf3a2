/*
 * Turns a tap on a cart item into an onToggleSelect call on the cart adapter's listener.
 */
package app.adapter;

import android.view.View;

/**
 * Forwards a click to the cart adapter's item listener, along with the position captured at bind
 * time.
 */
public class DonateCartSelectClickListener implements View.OnClickListener {
    public final DonateCartAdapter owner;
    public final int position;

    public DonateCartSelectClickListener(DonateCartAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The delete listener goes through the same getListener accessor but calls onDelete
        // instead.
        DonateCartAdapter.getListener(owner).onToggleSelect(position);
    }
}
