/*
 * Maps the picture, text and video choices of a NodeChooseDialog to
 * BreederDetailListActivity.performAction, using ACTION_EDIT_IMAGE, ACTION_EDIT_TEXT or
 * ACTION_EDIT_VIDEO. Each call passes 0 as its last argument. Choosing delete does nothing here.
 */
package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

import app.ui.dialog.NodeChooseDialog;

/**
 * 选择节点类型
 */
public class DetailActionSheetListener implements NodeChooseDialog.NodeChooseCallback {
    public final BreederDetailListActivity activity;

    public DetailActionSheetListener(BreederDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicture() {
        BreederDetailListActivity.performAction(activity, BreederDetailListActivity.ACTION_EDIT_IMAGE, 0);
    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onFont() {
        BreederDetailListActivity.performAction(activity, BreederDetailListActivity.ACTION_EDIT_TEXT, 0);
    }

    @Override
    public void onVideo() {
        BreederDetailListActivity.performAction(activity, BreederDetailListActivity.ACTION_EDIT_VIDEO, 0);
    }
}
