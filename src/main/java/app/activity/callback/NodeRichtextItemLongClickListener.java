/*
 * Opens the node chooser dialog when a rich-text row is long-pressed, showing the delete and font
 * options, and binds the user's choice to that row's position.
 */
package app.activity.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

import app.ui.dialog.NodeChooseDialog;

/**
 * @desc RichText长按监听器
 */
public class NodeRichtextItemLongClickListener implements AdapterView.OnItemLongClickListener {

	public final NodeRichtextActivity activity;

	public NodeRichtextItemLongClickListener(NodeRichtextActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
		NodeChooseDialog nodeChooseDialog = new NodeChooseDialog(activity.context,
				new NodeRichtextDialogActionListener(this, position));
		nodeChooseDialog.showDeleteOption();
		nodeChooseDialog.showFontOption();
		nodeChooseDialog.show();
		// Returning false leaves the long press unconsumed, so the list may still deliver an
		// ordinary click for the same touch.
		return false;
	}

}
