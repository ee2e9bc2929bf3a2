/*
 * Callback for a pet operation request from the detail screen: the failure message goes to
 * PetOperationErrorTask and the response body goes to PetOperationSuccessTask, both run on the UI
 * thread.
 */
package adopt.communi.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniDetailActivity;

public class PetOperationCallback implements ResultCallback<String>
{
	public final PetPubCommuniDetailActivity activity;

	public PetOperationCallback(PetPubCommuniDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(String url, String message)
	{
		activity.runOnUiThread(new PetOperationErrorTask(this, message));
	}

	@Override
	public void onSuccess(String json)
	{
		activity.runOnUiThread(new PetOperationSuccessTask(this, json));
	}
}
