/*
 * Receives the result of a node delete request and posts a UI-thread task to the activity: an
 * error task with the message, or a success task with the raw JSON.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

import app.api.ResultCallback;

/**
 * @desc Richtext 编辑回调接口
 */
public class NodeDeleteCallback implements ResultCallback<String> {

	/**
	 * Activity whose UI thread runs both tasks.
	 */
	public final NodeRichtextActivity activity;

	public NodeDeleteCallback(NodeRichtextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String requestZ, String message) {
		activity.runOnUiThread(new NodeDeleteErrorTask(this, message));
	}

	@Override
	public void onSuccess(String json) {
		// Every success is handled as a delete result, so this callback suits delete requests
		// only.
		activity.runOnUiThread(new NodeDeleteSuccessTask(this, json));
	}
}
