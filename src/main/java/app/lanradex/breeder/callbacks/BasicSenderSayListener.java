/*
 * Description input listener for the pet basic screen. Whatever text the edit dialog submits
 * replaces senderSayView's text, including an empty string.
 */
package app.lanradex.breeder.callbacks;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

/**
 * Dialog listener that copies the submitted text into the activity's senderSayView; onOk does
 * nothing.
 */
public class BasicSenderSayListener implements EditTextDialog.EditListener {
   public final BreederPetBasicActivity activity;

   public BasicSenderSayListener(BreederPetBasicActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onOk() {
   }

   @Override
   public void onSubmit(String text) {
      this.activity.senderSayView.setText(text);
   }
}
