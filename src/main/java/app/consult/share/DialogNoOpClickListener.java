/*
 * Dialog button listener that holds a product cart popup but does nothing on click, so the
 * dialog's own button handling is the only effect.
 */
package app.consult.share;

import android.content.DialogInterface;

public class DialogNoOpClickListener implements DialogInterface.OnClickListener {

    public final ProductCartPopup popup;

    public DialogNoOpClickListener(ProductCartPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
