/*
 * Bridges the edit-text dialog to the foster screen, where only the submit callback acts, handing
 * the text unchanged to ProtectFosterActivity.submitDescription.
 */
package app.mall.products;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.protect.ProtectFosterActivity;

/**
 * Edit dialog listener that sends the entered text as the foster description through the activity.
 */
public class FosterDescriptionListener implements EditTextDialog.EditListener {
   public final ProtectFosterActivity activity;

   public FosterDescriptionListener(ProtectFosterActivity activity) {
      this.activity = activity;
   }

   /**
    * Left empty, so nothing is sent unless onSubmit fires.
    */
   @Override
   public void onOk() {
   }

   @Override
   public void onSubmit(String text) {
      ProtectFosterActivity.submitDescription(this.activity, text);
   }
}
