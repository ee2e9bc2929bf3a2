/*
 * Gallery-option tap handler for VideoChooseDialog: it calls the dialog's listener onGallery
 * first, then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

public class GalleryClickListener implements View.OnClickListener {
    public final VideoChooseDialog dialog;

    public GalleryClickListener(VideoChooseDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.listener.onGallery();
        dialog.dismiss();
    }
}
