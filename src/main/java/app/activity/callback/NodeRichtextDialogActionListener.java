/*
 * Turns the node chooser dialog's choices into actions on the rich-text node at the long-pressed
 * position. Each handler first stores that position in the activity's selectedIndex, then passes
 * the node's rid to removeNode or to dispatchAction with the camera, text or video action. Storing
 * the index first lets later steps, such as NodeDeleteSuccessTask, find the affected row.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

import app.ui.dialog.NodeChooseDialog;

/**
 * @desc 选项点击回调接口
 */
public class NodeRichtextDialogActionListener implements NodeChooseDialog.NodeChooseCallback {

	public final NodeRichtextItemLongClickListener owner;

	/**
	 * Index into activity.richtexts captured at long-press time; the list must still hold an entry
	 * at this index when a choice is made.
	 */
	public final int position;

	public NodeRichtextDialogActionListener(NodeRichtextItemLongClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onDelete() {
		owner.activity.selectedIndex = position;
		NodeRichtextActivity.removeNode(owner.activity, owner.activity.richtexts.get(position).getRid());
	}

	@Override
	public void onPicture() {
		owner.activity.selectedIndex = position;
		NodeRichtextActivity.dispatchAction(owner.activity, NodeRichtextActivity.ACTION_CAMERA,
				owner.activity.richtexts.get(position).getRid());
	}

	@Override
	public void onFont() {
		owner.activity.selectedIndex = position;
		NodeRichtextActivity.dispatchAction(owner.activity, NodeRichtextActivity.ACTION_TEXT,
				owner.activity.richtexts.get(position).getRid());
	}

	@Override
	public void onVideo() {
		owner.activity.selectedIndex = position;
		NodeRichtextActivity.dispatchAction(owner.activity, NodeRichtextActivity.ACTION_VIDEO,
				owner.activity.richtexts.get(position).getRid());
	}

}
