/*
 * After a delete request returns, removes the row at the stored index from applies and refreshes
 * the adapter when return_code is 1000. Any other code toasts return_info instead.
 */
package app.pet.actions;

import org.json.JSONObject;

import app.util.UiUtil;

public class PetCommuniRemoveTask implements Runnable {

	public final PetCommuniDeleteCallback owner;
	public final String json;

	public PetCommuniRemoveTask(PetCommuniDeleteCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {

		try {

			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.getInt("return_code") == 1000) {
				owner.activity.applies.remove(owner.index);
				owner.activity.communiAdapter.notifyDataSetChanged();

			} else {
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
			}
		} catch (Exception e) {

		}

		// Runs after every outcome, including a caught parse exception, so the loading indicator
		// always closes.
		owner.activity.hideLoading();
	}
}
