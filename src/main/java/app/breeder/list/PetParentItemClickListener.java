/*
 * Opens a parent profile through Navigator.openFensavelParentProfile with the pid of the tapped
 * row; position indexes fragment.items, so items must follow the adapter's row order.
 */
package app.breeder.list;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

public class PetParentItemClickListener implements AdapterView.OnItemClickListener {

    public final PetParentListFragment fragment;

    public PetParentItemClickListener(PetParentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Navigator.openFensavelParentProfile(fragment.context, fragment.items.get(position).getPid());
    }
}
