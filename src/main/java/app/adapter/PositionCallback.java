/*
 * Listener for a confirmation dialog, bound to one note position: confirming calls
 * NoteAdapter.performDelete with this adapter and position, and cancelling does nothing.
 */
package app.adapter;

import app.ui.dialog.ConfirmDialog;

public class PositionCallback implements ConfirmDialog.ConfirmListener {
    public final NoteAdapter target;
    public final int position;

    public PositionCallback(NoteAdapter target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        NoteAdapter.performDelete(target, position);
    }

    @Override
    public void onCancel() {
    }
}
