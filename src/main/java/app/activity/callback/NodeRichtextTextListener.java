/*
 * Connects the text entry dialog to the richtext screen: a submit passes the entered content to
 * saveText together with this activity.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

import app.ui.dialog.EditTextDialog;

/**
 * @desc 文本输入监听器，提交后添加文本
 */
public class NodeRichtextTextListener implements EditTextDialog.EditListener {

	public final NodeRichtextActivity activity;

	public NodeRichtextTextListener(NodeRichtextActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only a submit adds text; OK does nothing.
	 */
	@Override
	public void onOk() {
	}

	@Override
	public void onSubmit(String content) {
		// content is passed on unchanged, with no check here for empty text.
		NodeRichtextActivity.saveText(activity, content);
	}

}
