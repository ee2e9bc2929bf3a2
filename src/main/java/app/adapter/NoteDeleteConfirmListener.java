/*
 * Confirm-dialog callback for deleting one note. Confirming calls NoteDetailAdapter.requestDelete
 * with the adapter and the captured nid. Cancelling leaves everything unchanged.
 */
package app.adapter;

import app.ui.dialog.ConfirmDialog;

/**
 * Confirm handler that removes the note with the captured nid through the adapter.
 */
public class NoteDeleteConfirmListener implements ConfirmDialog.ConfirmListener {
    public final NoteDetailAdapter adapter;
    public final int nid;

    public NoteDeleteConfirmListener(NoteDetailAdapter adapter, int nid) {
        this.adapter = adapter;
        this.nid = nid;
    }

    @Override
    public void onConfirm() {
        // The nid was captured when the dialog opened, from the row the more button belonged to.
        NoteDetailAdapter.requestDelete(adapter, nid);
    }

    @Override
    public void onCancel() {

    }
}
