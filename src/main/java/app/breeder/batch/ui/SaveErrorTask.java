/*
 * After a failed batch save, shows the message and hides the loading indicator, leaving the edit
 * screen open.
 */
package app.breeder.batch.ui;

import app.util.UiUtil;

// 请求失败
public class SaveErrorTask implements Runnable {

	public final SaveRequestCallback owner;
	public final String message;
	
	public SaveErrorTask(SaveRequestCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void run() {
		UiUtil.showToast (owner.activity.context, message);
		owner.activity.hideLoading();
	}
	
}
