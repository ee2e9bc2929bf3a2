/*
 * Handles a tap on a category grid cell. It closes the dialog, then passes that category's cid and
 * name to the dialog's listener.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

public class CategorySelectClick implements AdapterView.OnItemClickListener {

    public final MallCategoryDialog dialog;

    public CategorySelectClick(MallCategoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // The position indexes the same list the adapter shows, so position 2 reports the third
        // category.
        dialog.listener.onCategorySelected(dialog.categories.get(position)
                .getCid(), dialog.categories.get(position).getName());
    }
}
