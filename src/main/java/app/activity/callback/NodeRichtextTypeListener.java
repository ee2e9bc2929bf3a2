/*
 * Forwards the media-source choice from the video chooser dialog to
 * NodeRichtextActivity.pickMedia, passing ACTION_GALLERY for the gallery option and ACTION_CAMERA
 * for the camera option.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

import app.ui.dialog.VideoChooseDialog;

/**
 * @desc 媒体来源选择监听器
 */
public class NodeRichtextTypeListener implements VideoChooseDialog.VideoChooseListener {

	public final NodeRichtextActivity activity;

	public NodeRichtextTypeListener(NodeRichtextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGallery() {
		NodeRichtextActivity.pickMedia(activity, NodeRichtextActivity.ACTION_GALLERY);
	}

	@Override
	public void onCamera() {
		NodeRichtextActivity.pickMedia(activity, NodeRichtextActivity.ACTION_CAMERA);
	}

}
