package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.PetbuyNote;

import app.util.Navigator;

/**
 * Opens the fensavel sale profile linked to a feedback note.
 */
public class PetbuyNoteClickListener implements View.OnClickListener {
    public final int position;
    public final NoteFeedbackAdapter presenter;

    public PetbuyNoteClickListener(NoteFeedbackAdapter adapter, int position) {
        presenter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // getPetbuy_info must be non-null, because its pid is read straight away.
        PetbuyNote note = NoteFeedbackAdapter.getNotes(presenter).get(position);
        Navigator.openFensavelPetbuyProfile(NoteFeedbackAdapter.getContext(presenter), note.getPetbuy_info().getPid());
    }
}
