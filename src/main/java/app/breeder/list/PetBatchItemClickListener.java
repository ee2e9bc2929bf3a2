package app.breeder.list;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

/**
 * Opens the batch profile for the clicked batch's bid.
 */
public class PetBatchItemClickListener implements AdapterView.OnItemClickListener {

    public final PetBatchListFragment fragment;

    public PetBatchItemClickListener(PetBatchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes fragment.items, so the adapter order must match it.
        Navigator.openFensavelBatchProfile(fragment.context, fragment.items.get(position).getBid());
    }
}
