/*
 * Negative-button handler for the age list dialog; its click does nothing, so the dialog just
 * closes and leaves the age text unchanged.
 */
package app.adopt.ui;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public final FensavelIndexFragment fragment;

    public CancelDialogListener(FensavelIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
