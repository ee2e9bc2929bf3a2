/*
 * Posts the result of the adoptable pet list request to the UI thread: PetListParseTask handles
 * success by appending and paging, and PetListErrorTask shows the failure message.
 */
package app.adopt.ui;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Load adoptable pet list
 *
 */
public class PetListCallback implements ResultCallback<String> {
	public final AdoptIndexFragment owner;
	
	public PetListCallback(AdoptIndexFragment owner) {
		this.owner = owner;
	}
	
	/**
	 * failure handler
	 */
    @Override
    public void onFailure(String errorCode, String errorMessage) {
    	((Activity)owner.context).runOnUiThread(new PetListErrorTask(this, errorMessage));
    }

    /**
     * Success handle
     */
    @Override
    public void onSuccess(String result) {
		((Activity)owner.context).runOnUiThread(new PetListParseTask(this, result));
    }
}
