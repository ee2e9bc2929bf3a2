/*
 * Dialog button handler bound to a BreederPetHealthActivity whose onClick has an empty body;
 * clicks through it change nothing on the health screen.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetHealthActivity;

public class BreederHealthDismissListener implements DialogInterface.OnClickListener {
   public final BreederPetHealthActivity activity;

   public BreederHealthDismissListener(BreederPetHealthActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
