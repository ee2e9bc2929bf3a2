/*
 * Looks up the note at the stored position in the NoteFeedbackAdapter's list when the click
 * happens, not when the listener is built. It then passes that adapter's context and the pid from
 * the note's petbuy info to Navigator.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.PetbuyNote;

import app.util.Navigator;

/**
 * Opens the fensavel sale profile linked to a feedback note.
 */
public class PetbuyNoteClickListener implements View.OnClickListener {
    public final int position;
    public final NoteFeedbackAdapter adapter;

    public PetbuyNoteClickListener(NoteFeedbackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PetbuyNote note = NoteFeedbackAdapter.getNotes(adapter).get(position);
        Navigator.openFensavelPetbuyProfile(NoteFeedbackAdapter.getContext(adapter), note.getPetbuy_info().getPid());
    }
}
