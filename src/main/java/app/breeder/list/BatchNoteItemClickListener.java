/*
 * Opens BreederNoteIndexActivity for a tapped batch row, passing node_type 1 and that row's bid as
 * node_id.
 */
package app.breeder.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.breeder.note.BreederNoteIndexActivity;

public class BatchNoteItemClickListener implements AdapterView.OnItemClickListener {

    public final BreederNoteFragment fragment;

    public BatchNoteItemClickListener(BreederNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fragment.items directly, so items must match the adapter's row order;
        // tapping the third row sends items.get(2).getBid().
        fragment.startActivity(new Intent(fragment.context, BreederNoteIndexActivity.class)
                .putExtra("node_type", 1).putExtra("node_id", fragment.items.get(position).getBid()));
    }
}
