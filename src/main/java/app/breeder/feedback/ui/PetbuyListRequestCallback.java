/*
 * Carries the pet purchase list result to the UI thread with runOnUiThread: a response goes to
 * PetbuyListParseTask, a failure message to PetbuyListErrorTask; the failure code is not used.
 */
package app.breeder.feedback.ui;

import com.dravodor.mobile.activity.breeder.feedback.BreederPetbuySelectActivity;

import app.api.ResultCallback;

// 提交服务器请求，宠物列表信息
public class PetbuyListRequestCallback implements ResultCallback<String> {

	public final BreederPetbuySelectActivity activity;
	
	public PetbuyListRequestCallback(BreederPetbuySelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new PetbuyListParseTask(this, json));
	}
	
	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new PetbuyListErrorTask(this, message));
	}

}
