/*
 * Callback for a detail-screen operation request: the failure message goes to
 * DetailOperationErrorTask and the response body goes to DetailOperationSuccessTask, both run on
 * the UI thread.
 */
package adopt.communi.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniDetailActivity;

public class DetailOperationCallback implements ResultCallback<String>
{
	public final PetPubCommuniDetailActivity activity;

	public DetailOperationCallback(PetPubCommuniDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(String url, String message)
	{
		activity.runOnUiThread(new DetailOperationErrorTask(this, message));
	}

	@Override
	public void onSuccess(String json)
	{
		activity.runOnUiThread(new DetailOperationSuccessTask(this, json));
	}
}
