/*
 * Appends a page of batches from the list response to the selection screen, moves the paging
 * cursor, and ends the pull-to-refresh state whatever happened.
 */
package app.breeder.batch.ui;

import com.dravodor.mobile.bean.PetBatch;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

// 请求成功，解析数据
public class BatchListParseTask implements Runnable {

	public final BatchListRequestCallback owner;
	public final String response;
	
	public BatchListParseTask(BatchListRequestCallback owner, String content) {
		this.owner = owner;
		this.response = content;
	}
	
	@Override
	public void run() {
		try {
			JSONObject obj = new JSONObject(response);
			int code = obj.getInt("return_code");
			if (code == 1000) {
				JSONObject data = new JSONObject(obj.getString("data"));
				List<PetBatch> list = JsonUtil.parseList(data.getString("batch_list"), new PetBatch());
				// 添加数据
				owner.activity.batches.addAll(list);
				owner.activity.adapter.notifyDataSetChanged();
				// 最近一条
				if (owner.activity.batches.size() > 0) {
					// lastId is the bid of the last item in the whole list, so a page with no
					// items leaves it at the previous last bid.
					owner.activity.lastId = owner.activity.batches.get(owner.activity.batches.size() - 1).getBid();
				}
			} else {
				UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Outside the try, so the spinner stops even when parsing throws or the code is not 1000.
		owner.activity.scrollView.onRefreshComplete();
	}
	
}
