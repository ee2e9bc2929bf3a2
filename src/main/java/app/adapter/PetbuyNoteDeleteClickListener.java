/*
 * Delete button of a pet-sale note row. On tap it hands both the note's nid and the row position
 * to the static NoteFeedbackAdapter.confirmDelete, and this class itself removes nothing.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.PetbuyNote;

/**
 * Asks the adapter to confirm deleting the note at the captured position, passing that note's nid
 * along with it.
 */
public class PetbuyNoteDeleteClickListener implements View.OnClickListener {
    public final NoteFeedbackAdapter adapter;
    public final int position;

    public PetbuyNoteDeleteClickListener(NoteFeedbackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list is read at tap time, so the position must still be valid then.
        NoteFeedbackAdapter.confirmDelete(adapter, NoteFeedbackAdapter.getNotes(adapter).get(position).getNid(), position);
    }
}
