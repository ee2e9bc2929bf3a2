/*
 * Handles the add-node menu on the detail screen. Photo, text and video each call
 * doShowNodeOptions with their action and id 0, whereas DetailItemMenuListener passes an existing
 * node's did.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

import app.ui.dialog.NodeChooseDialog;

public class DetailMenuListener implements NodeChooseDialog.NodeChooseCallback {

    public final PetPubDetailActivity activity;

    public DetailMenuListener(PetPubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicture() {
        PetPubDetailActivity.doShowNodeOptions(this.activity, PetPubDetailActivity.ACTION_PHOTO, 0);
    }

    @Override
    public void onFont() {
        PetPubDetailActivity.doShowNodeOptions(this.activity, PetPubDetailActivity.ACTION_TEXT, 0);
    }

    @Override
    public void onVideo() {
        PetPubDetailActivity.doShowNodeOptions(this.activity, PetPubDetailActivity.ACTION_VIDEO, 0);
    }

    @Override
    public void onDelete() {}
}
