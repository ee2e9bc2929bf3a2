package app.adapter;

import android.view.View;

/**
 * Asks for confirmation before deleting the note at the captured position.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final NoteAdapter adapter;
    public final int position;

    public DeleteClickListener(NoteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NoteAdapter.openDeleteDialog(adapter, position);
    }
}
