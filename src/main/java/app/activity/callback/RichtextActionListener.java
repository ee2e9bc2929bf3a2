/*
 * Maps choices from the node choose dialog to rich-text actions. Font, picture and video dispatch
 * ACTION_TEXT, ACTION_CAMERA and ACTION_VIDEO respectively, each with a third argument of 0.
 */
package app.activity.callback;

import app.ui.dialog.NodeChooseDialog;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

public class RichtextActionListener implements NodeChooseDialog.NodeChooseCallback {

    private final NodeRichtextActivity activity;

    public RichtextActionListener(NodeRichtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFont() {
        NodeRichtextActivity.dispatchAction(activity, NodeRichtextActivity.ACTION_TEXT, 0);
    }

    @Override
    public void onPicture() {
        NodeRichtextActivity.dispatchAction(activity, NodeRichtextActivity.ACTION_CAMERA, 0);
    }

    @Override
    public void onVideo() {
        NodeRichtextActivity.dispatchAction(activity, NodeRichtextActivity.ACTION_VIDEO, 0);
    }

    /**
     * Delete is ignored, so choosing it changes nothing.
     */
    @Override
    public void onDelete() {

    }
}
