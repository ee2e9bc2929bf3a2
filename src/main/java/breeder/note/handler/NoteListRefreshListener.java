package breeder.note.handler;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.note.BreederNoteIndexActivity;

import d.i.a.a.m;

public class NoteListRefreshListener implements m.e_2<ScrollView> {
    public final BreederNoteIndexActivity activity;

    public NoteListRefreshListener(BreederNoteIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        // The false and true flags are passed to loadNotes for the two pull directions of the
        // list.
        BreederNoteIndexActivity.loadNotes(activity, false);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        BreederNoteIndexActivity.loadNotes(activity, true);
    }
}
