/*
 * Item click handler for a SelectDialog grid; it reads the dialog's public categories and listener
 * fields, so both must be set before any tap.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Grid item handler of the category dialog: closes it, then reports the tapped category's id and
 * name.
 */
public class ItemPickListener implements AdapterView.OnItemClickListener {

    public final SelectDialog dialog;

    public ItemPickListener(SelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // position indexes dialog.categories directly, so the grid must list the categories in
        // that order; a position outside the list throws IndexOutOfBoundsException.
        dialog.listener.onSelected(dialog.categories.get(position).getCid(),
                dialog.categories.get(position).getName());
    }
}
