/*
 * Validates a deposit amount delivered as a string and writes it into the adopt activity's deposit
 * view.
 */
package app.pet.publish;

import app.callback.ResultCallback;
import app.util.StringUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

public class AdoptPriceCallback implements ResultCallback {
    public final PetPubAdoptActivity activity;

    public AdoptPriceCallback(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object value) {
        String value1 = (String) value;
        // Only a non-empty value that parses to 300 or more is shown: "500" fills the view, while
        // "299" shows a toast instead.
        if (!StringUtil.isEmpty(value1) && Integer.valueOf(value1) >= 300) {
            activity.depositView.setText(value1 + "");
        } else {
            UiUtil.showToast(activity.context, "最低300元");
        }
    }
}
