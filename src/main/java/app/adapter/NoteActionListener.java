/*
 * Relays the delete and edit choices of a MoreActionDialog to the NoteDetailAdapter held by the
 * owning NoteActionClickListener. It reads the note id at the owner's position through that
 * adapter's static accessors at the moment a choice is made, not when the listener is built.
 */
package app.adapter;

import com.dravodor.mobile.bean.NoteDetail;

import app.ui.dialog.MoreActionDialog;

public class NoteActionListener implements MoreActionDialog.MoreActionDialogListener {
    public final NoteActionClickListener owner;

    public NoteActionListener(NoteActionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDelete() {
        NoteDetailAdapter.confirmDelete(
                owner.adapter,
                NoteDetailAdapter.getNotes(owner.adapter).get(owner.position).getNid()
        );
    }

    @Override
    public void onEdit() {
        NoteDetailAdapter.getListener(owner.adapter).onNoteEdit(
                NoteDetailAdapter.getNotes(owner.adapter).get(owner.position).getNid()
        );
    }

}
