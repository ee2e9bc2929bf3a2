/*
 * Callback for the list request of PetPubCommuniActivity, moving both outcomes onto the UI thread:
 * failures go to CommuniListErrorTask and response bodies go to CommuniListTask.
 */
package adopt.communi.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniActivity;

public class CommuniListCallback implements ResultCallback<String>
{
	public final PetPubCommuniActivity activity;

	public CommuniListCallback(PetPubCommuniActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(String url, String message)
	{
		activity.runOnUiThread(new CommuniListErrorTask(this, message));
	}

	@Override
	public void onSuccess(String json)
	{
		activity.runOnUiThread(new CommuniListTask(this, json));
	}
}
