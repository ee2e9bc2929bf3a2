/*
 * Edit-dialog listener that writes the submitted text into the identify screen's nameView. onOk
 * has an empty body, so only onSubmit changes anything.
 */
package app.mall.products;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.protect.ProtectIdentifyActivity;

public class IdentifyNameSetter implements EditTextDialog.EditListener {
   public final ProtectIdentifyActivity activity;

   public IdentifyNameSetter(ProtectIdentifyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onOk() {
   }

   @Override
   public void onSubmit(String text) {
      this.activity.nameView.setText(text);
   }
}
