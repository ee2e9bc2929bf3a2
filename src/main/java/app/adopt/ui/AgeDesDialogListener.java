/*
 * Copies the age band picked in the age list dialog into the fragment's age text view, using the
 * clicked row as an index into ageOptions.
 */
package app.adopt.ui;

import android.content.DialogInterface;

public class AgeDesDialogListener implements DialogInterface.OnClickListener {

    public final FensavelIndexFragment fragment;

    public AgeDesDialogListener(FensavelIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        fragment.ageDesText.setText(fragment.ageOptions[which]);
    }
}
