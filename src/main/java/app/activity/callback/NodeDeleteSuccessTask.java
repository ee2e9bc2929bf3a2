/*
 * Applies the server reply to a rich-text node delete on the UI thread: on return_code 1000 it
 * removes the entry at the activity's selectedIndex and refreshes the adapter, otherwise it toasts
 * return_info.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * @desc Richtext编辑删除成功Runnable
 */
public class NodeDeleteSuccessTask implements Runnable {

	public final NodeDeleteCallback owner;
	public final String json;

	public NodeDeleteSuccessTask(NodeDeleteCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject object = new JSONObject(json);
			int returnCode = object.getInt("return_code");
			if (returnCode == 1000) {
				// selectedIndex must still point at the deleted node;
				// NodeRichtextDialogActionListener stores it before the delete request is sent.
				owner.activity.richtexts.remove(owner.activity.selectedIndex);
				NodeRichtextActivity.notifyAdapter(owner.activity);
			} else {
				UiUtil.showToast(owner.activity.context, object.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Runs even when parsing throws, so loading ends either way.
		owner.activity.hideLoading();
	}

}
