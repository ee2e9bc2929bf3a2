package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.PetbuyNote;

/**
 * Asks the adapter to confirm deleting the note at the captured position, passing that note's nid
 * along with it.
 */
public class PetbuyNoteDeleteClickListener implements View.OnClickListener {
    public final NoteFeedbackAdapter presenter;
    public final int position;

    public PetbuyNoteDeleteClickListener(NoteFeedbackAdapter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list is read at tap time, so the position must still be valid then.
        NoteFeedbackAdapter.confirmDelete(presenter, NoteFeedbackAdapter.getNotes(presenter).get(position).getNid(), position);
    }
}
