/*
 * Description input listener for the sell screen. The dialog's submitted text replaces
 * senderSayText's text, including an empty string.
 */
package app.lanradex.breeder.callbacks;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.lanradex.breeder.BreederLanraDexActivity;

/**
 * Puts the submitted text into senderSayText; onOk is empty.
 */
public class SellSenderSayInputCallback implements EditTextDialog.EditListener {
    public final BreederLanraDexActivity activity;

    public SellSenderSayInputCallback(BreederLanraDexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String value) {
        this.activity.senderSayText.setText(value);
    }

    @Override
    public void onOk() {
    }
}
