package app.breeder.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.breeder.note.BreederNoteIndexActivity;

/**
 * Opens the breeder note screen for the tapped purchase, passing node_type 0 and the item's pid.
 */
public class PetbuyNoteItemClickListener implements AdapterView.OnItemClickListener {

    public final PetbuyFragment fragment;

    public PetbuyNoteItemClickListener(PetbuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly, so rows and items must stay in the same order.
        fragment.startActivity(new Intent(fragment.context, BreederNoteIndexActivity.class).putExtra("node_type", 0).putExtra("node_id", fragment.items.get(position).getPid()));
    }
}
