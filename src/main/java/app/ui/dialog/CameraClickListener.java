/*
 * Camera-option tap handler for VideoChooseDialog: it calls the dialog's listener onCamera first,
 * then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

public class CameraClickListener implements View.OnClickListener {
    public final VideoChooseDialog dialog;

    public CameraClickListener(VideoChooseDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.listener.onCamera();
        dialog.dismiss();
    }
}
