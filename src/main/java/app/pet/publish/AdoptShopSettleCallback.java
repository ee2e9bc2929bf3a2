/*
 * Applies a shop-settle choice, delivered as a numeric string index, to both the pet info and the
 * settle label.
 */
package app.pet.publish;

import app.callback.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

public class AdoptShopSettleCallback implements ResultCallback {
    public final PetPubAdoptActivity activity;

    public AdoptShopSettleCallback(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The index must be valid for settleOptions; "1" stores flag 1 and shows settleOptions[1].
        int i = Integer.valueOf((String) result);
        activity.petInfo.setIs_settle_shop(i);
        activity.settleView.setText(activity.settleOptions[i]);
    }
}
