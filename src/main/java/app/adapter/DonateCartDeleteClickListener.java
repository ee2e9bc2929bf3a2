/*
 * Turns a tap on a cart row's delete control into an onDelete call on the cart adapter's listener.
 */
package app.adapter;

import android.view.View;

/**
 * Forwards a row click to the owner's listener with the captured position.
 */
public class DonateCartDeleteClickListener implements View.OnClickListener {

    public final DonateCartAdapter owner;
    /**
     * Fixed when the row is bound; onDelete receives it unchanged.
     */
    public final int position;

    public DonateCartDeleteClickListener(DonateCartAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Throws if the owner returns no listener.
        DonateCartAdapter.getListener(owner).onDelete(position);
    }
}
