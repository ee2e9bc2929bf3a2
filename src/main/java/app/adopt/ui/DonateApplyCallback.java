/*
 * Receives the result of the donate apply request and posts it to a runnable on the UI thread,
 * because both runnables work on views and the network result may not arrive on the main thread.
 */
package app.adopt.ui;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Handle apply for donated pets
 */
public class DonateApplyCallback implements ResultCallback<String> {
	/**
	 * Its context is cast to Activity in both handlers, so the fragment must have been through
	 * initViews before a request is sent.
	 */
	public final DonateFragment fragment;
	
	public DonateApplyCallback(DonateFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * failure handler
	 */
    @Override
    public void onFailure(String errorCode, String errorMessage) {
    	((Activity)fragment.context).runOnUiThread(new DonateApplyErrorRunnable(this, errorMessage));
    }

    /**
     * Success handle
     */
    @Override
    public void onSuccess(String result) {
		((Activity)fragment.context).runOnUiThread(new DonateApplySuccessRunnable(this, result));
    }
}
