/*
 * Binds one list position to the actions of a NodeChooseDialog. Each callback records that
 * position as the activity's selectedIndex, looks up that detail's did, and passes it to
 * BreederDetailListActivity. Delete requests removal, and the picture, font and video actions ask
 * for the image, text or video edit action.
 */
package app.breeder.listeners;

import app.ui.dialog.NodeChooseDialog;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

public class DetailActionCallback implements NodeChooseDialog.NodeChooseCallback {
    public final DetailItemLongClickListener holder;
    public final int position;

    public DetailActionCallback(DetailItemLongClickListener holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onDelete() {
        // selectedIndex is stored on the activity, not only read here, because DeleteSuccessTask
        // later removes the detail at that index once the server confirms the delete.
        holder.activity.selectedIndex = position;
        BreederDetailListActivity.removeDetail(holder.activity, holder.activity.details.get(holder.activity.selectedIndex).getDid());
    }

    @Override
    public void onPicture() {
        holder.activity.selectedIndex = position;
        BreederDetailListActivity.performAction(holder.activity, BreederDetailListActivity.ACTION_EDIT_IMAGE,
                holder.activity.details.get(holder.activity.selectedIndex).getDid());
    }

    @Override
    public void onFont() {
        holder.activity.selectedIndex = position;
        BreederDetailListActivity.performAction(holder.activity, BreederDetailListActivity.ACTION_EDIT_TEXT,
                holder.activity.details.get(holder.activity.selectedIndex).getDid());
    }

    @Override
    public void onVideo() {
        holder.activity.selectedIndex = position;
        BreederDetailListActivity.performAction(holder.activity, BreederDetailListActivity.ACTION_EDIT_VIDEO,
                holder.activity.details.get(holder.activity.selectedIndex).getDid());
    }
}
