/*
 * Receives one page of the donate pet list and posts it to the UI thread: success goes to
 * PetListUpdateTask, which appends and pages, and failure goes to DonateListErrorTask with the
 * error message.
 */
package app.adopt.ui;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Get pet data
 *
 */
public class DonateListCallback implements ResultCallback<String> {
	public final DonateFragment fragment;
	
	public DonateListCallback(DonateFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * failure handler
	 */
    @Override
    public void onFailure(String errorCode, String errorMessage) {
    	((Activity)fragment.context).runOnUiThread(new DonateListErrorTask(this, errorMessage));
    }

    /**
     * Success handle
     */
    @Override
    public void onSuccess(String result) {
		((Activity)fragment.context).runOnUiThread(new PetListUpdateTask(this, result));
    }
}
