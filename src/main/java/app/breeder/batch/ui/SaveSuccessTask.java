package app.breeder.batch.ui;

import app.config.AppState;
import app.util.UiUtil;

import org.json.JSONObject;

// 请求成功，解析数据
public class SaveSuccessTask implements Runnable {

	public final SaveRequestCallback owner;
	public final String response;
	
	public SaveSuccessTask(SaveRequestCallback owner, String json) {
		this.owner = owner;
		this.response = json;
	}
	
	@Override
	public void run() {
		try {
			JSONObject obj = new JSONObject(response);
			int code = obj.getInt("return_code");
			// On code 1000 the batchNeedsRefresh flag is set before finishing, so other screens can see
			// the batch was changed.
			if (code == 1000) {
				AppState.batchNeedsRefresh = true;
				owner.activity.finish();
			} else {
				UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Outside the try so the loading indicator is dismissed even when parsing throws.
		owner.activity.hideLoading();
	}
	
}
