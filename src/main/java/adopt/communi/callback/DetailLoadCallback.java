/*
 * Callback for the detail request of PetPubCommuniDetailActivity: it posts DetailLoadErrorTask
 * with the failure message, or DetailLoadTask with the response, to the UI thread.
 */
package adopt.communi.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniDetailActivity;

public class DetailLoadCallback implements ResultCallback<String>
{
	public final PetPubCommuniDetailActivity activity;

	public DetailLoadCallback(PetPubCommuniDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(String url, String message)
	{
		activity.runOnUiThread(new DetailLoadErrorTask(this, message));
	}

	@Override
	public void onSuccess(String json)
	{
		activity.runOnUiThread(new DetailLoadTask(this, json));
	}
}
