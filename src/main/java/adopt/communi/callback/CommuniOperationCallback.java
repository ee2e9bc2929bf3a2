/*
 * Callback for an operation request from PetPubCommuniDetailActivity: the failure message goes to
 * CommuniOperationErrorTask and the response body goes to CommuniOperationSuccessTask, both run on
 * the UI thread.
 */
package adopt.communi.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniDetailActivity;

public class CommuniOperationCallback implements ResultCallback<String>
{
	public final PetPubCommuniDetailActivity activity;

	public CommuniOperationCallback(PetPubCommuniDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(String url, String message)
	{
		activity.runOnUiThread(new CommuniOperationErrorTask(this, message));
	}

	@Override
	public void onSuccess(String json)
	{
		activity.runOnUiThread(new CommuniOperationSuccessTask(this, json));
	}
}
