/*
 * Turns a menu choice for an existing detail node into an activity call. Each time a choice is
 * made, it looks up the node's did in the activity's nodes at the saved position.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

import app.ui.dialog.NodeChooseDialog;

public class DetailItemMenuListener implements NodeChooseDialog.NodeChooseCallback {

    public final DetailItemLongClickListener owner;
    /**
     * position is the list index captured at long-press time. It is resolved against nodes only
     * when a choice arrives, so that index must still point at the same node.
     */
    public final int position;

    public DetailItemMenuListener(DetailItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onDelete() {
        PetPubDetailActivity.doDeleteNode(
                this.owner.activity, this.owner.activity.nodes.get(this.position).getDid());
    }

    @Override
    public void onPicture() {
        // Photo, text and video all call doShowNodeOptions with the node's did and differ only in
        // the action constant.
        PetPubDetailActivity.doShowNodeOptions(this.owner.activity, PetPubDetailActivity.ACTION_PHOTO,
                this.owner.activity.nodes.get(this.position).getDid());
    }

    @Override
    public void onFont() {
        PetPubDetailActivity.doShowNodeOptions(this.owner.activity, PetPubDetailActivity.ACTION_TEXT,
                this.owner.activity.nodes.get(this.position).getDid());
    }

    @Override
    public void onVideo() {
        PetPubDetailActivity.doShowNodeOptions(this.owner.activity, PetPubDetailActivity.ACTION_VIDEO,
                this.owner.activity.nodes.get(this.position).getDid());
    }
}
