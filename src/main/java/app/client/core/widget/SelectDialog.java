package app.client.core.widget;

import android.app.Dialog;
import android.content.Context;

import com.pili.pldroid.player.IMediaController;

/**
 * Playback controller handed to the video views; its controls live in a dialog, which the video
 * screens close when they pause.
 */
public class SelectDialog implements IMediaController {

    public Dialog dialog;

    public SelectDialog(Context context) {
        dialog = new Dialog(context);
    }

    public Dialog getDialog() {
        return dialog;
    }
}
