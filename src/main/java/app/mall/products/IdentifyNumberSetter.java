/*
 * Edit-dialog listener that copies the submitted text into the identify screen's numberView. Its
 * onOk does nothing, so only a submit has an effect.
 */
package app.mall.products;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.protect.ProtectIdentifyActivity;

public class IdentifyNumberSetter implements EditTextDialog.EditListener {
   public final ProtectIdentifyActivity activity;

   public IdentifyNumberSetter(ProtectIdentifyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onOk() {
   }

   @Override
   public void onSubmit(String text) {
      this.activity.numberView.setText(text);
   }
}
