/*
 * Parses the batch detail response on the UI thread, stores the batch and its schedule on the edit
 * screen, then refreshes the form; a code other than 1000 shows the server's return_info instead.
 */
package app.breeder.batch.ui;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchEditActivity;
import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.bean.PetSchedule;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

// 请求成功，解析数据
public class BatchInfoParseTask implements Runnable {

	public final BatchInfoRequestCallback owner;
	public final String json;
	
	public BatchInfoParseTask(BatchInfoRequestCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}
	
	@Override
	public void run() {
		try {
			JSONObject obj = new JSONObject(json);
			int code = obj.getInt("return_code");
			if (code == 1000) {
				// 请求成功
				JSONObject data = new JSONObject(obj.getString("data"));
				// batch and schedule are both replaced before refreshForm is called below.
				owner.activity.batch = JsonUtil.parseObject(data.getString("batch_info"), new PetBatch());
				owner.activity.schedule = JsonUtil.parseObject(data.getString("schedule_info"), new PetSchedule());
				// 显示数据
				BreederBatchEditActivity.refreshForm(owner.activity);
			} else {
				UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}
	}
	
}
