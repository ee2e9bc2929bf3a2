/*
 * Applies the entry picked in a single-choice dialog to the pet health screen, updating both the
 * shown label and the stored choice.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetHealthActivity;

public class BreederHealthOptionListener implements DialogInterface.OnClickListener {
   public final BreederPetHealthActivity activity;

   public BreederHealthOptionListener(BreederPetHealthActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // which is the tapped item's index; it picks the label here and is stored as isSterilize
      // next. For example, tapping the second item shows sterilizeOptions[1] and stores 1.
      this.activity.sterilizeText.setText(this.activity.sterilizeOptions[which]);
      this.activity.isSterilize = which;
   }
}
