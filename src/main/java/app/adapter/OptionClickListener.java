/*
 * Forwards a click on an option row to the owning OptionAdapter's callback, passing the row
 * position that was fixed when the listener was created.
 */
package app.adapter;

import android.view.View;

public class OptionClickListener implements View.OnClickListener {
    public final OptionAdapter owner;
    public final int position;

    public OptionClickListener(OptionAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.callback.onSelect(position);
    }
}
