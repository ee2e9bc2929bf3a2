/*
 * On each click, forwards the KefuDialog given at construction to the static
 * KefuDialog.downloadImageFromDialog helper; it keeps no other state.
 */
package app.ui.dialog;

import android.view.View;

/**
 * Saves the customer-service QR image from the dialog.
 */
public class ImageDownloadClick implements View.OnClickListener {
    public final KefuDialog dialog;

    public ImageDownloadClick(KefuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        KefuDialog.downloadImageFromDialog(dialog);
    }
}
