/*
 * Sends the index response to a task on the UI thread: FensavelDataTask fills the sections on
 * success, and FensavelErrorTask shows the message on failure.
 */
package app.adopt.ui;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * 加载猫舍数据
 *
 */
public class FensavelCallback implements ResultCallback<String> {
	public final FensavelFragment owner;
	
	public FensavelCallback(FensavelFragment owner) {
		this.owner = owner;
	}
	
	/**
	 * failure handler
	 */
    @Override
    public void onFailure(String errorCode, String errorMessage) {
    	// getActivity is read when the result arrives and returns null once the fragment is
    	// detached, so a late result is dropped instead of being posted.
    	Activity activity = owner.getActivity();
    	if (activity != null) activity.runOnUiThread(new FensavelErrorTask(this, errorMessage));
    }

    /**
     * Success handle
     */
    @Override
    public void onSuccess(String result) {
		Activity activity = owner.getActivity();
		if (activity != null) activity.runOnUiThread(new FensavelDataTask(this, result));
    }
}
