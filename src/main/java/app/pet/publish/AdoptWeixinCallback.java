/*
 * Follows the same pattern as AdoptSenderSayCallback but writes into weixinView, using the
 * activity it was built with.
 */
package app.pet.publish;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

/**
 * Writes text submitted in the edit dialog into the activity's weixinView; confirming without
 * submitting changes nothing.
 */
public class AdoptWeixinCallback implements EditTextDialog.EditListener {
    public final PetPubAdoptActivity activity;

    public AdoptWeixinCallback(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
    }

    @Override
    public void onSubmit(String text) {
        // Any submitted text, including an empty one, replaces what weixinView showed.
        activity.weixinView.setText(text);
    }
}
