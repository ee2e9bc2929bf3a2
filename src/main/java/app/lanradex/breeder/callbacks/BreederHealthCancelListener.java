/*
 * Keeps a reference to a BreederPetHealthActivity for a dialog button, but its onClick body is
 * empty, so a click runs no code of its own.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetHealthActivity;

public class BreederHealthCancelListener implements DialogInterface.OnClickListener {
   public final BreederPetHealthActivity activity;

   public BreederHealthCancelListener(BreederPetHealthActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
