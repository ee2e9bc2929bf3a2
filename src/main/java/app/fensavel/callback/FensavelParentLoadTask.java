/*
 * Rebuilds the parent profile from a response on the UI thread: for return_code 1000 it stores
 * parent_info, replaces feedbacks with richtext_list and batches with batch_list, then notifies
 * the batch adapter and calls refreshViews; otherwise it toasts return_info.
 */
package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelParentProfileActivity;
import com.dravodor.mobile.bean.NodeRichtext;
import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.bean.PetParent;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class FensavelParentLoadTask implements Runnable {
	public final FensavelParentCallback owner;
	public final String response;

	public FensavelParentLoadTask(FensavelParentCallback owner, String response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		try {
			JSONObject obj = new JSONObject(response);
			int code = obj.getInt("return_code");
			if (code == 1000) {
				JSONObject dataObj = new JSONObject(obj.getString("data"));
				owner.activity.parent = JsonUtil.parseObject(
						dataObj.getString("parent_info"), new PetParent());

				List<NodeRichtext> moreList = JsonUtil.parseList(
						dataObj.getString("richtext_list"),
						new NodeRichtext());
				// Both lists are cleared before refilling, so a reload replaces rather than
				// appends; a null or empty parsed list leaves the list empty.
				owner.activity.feedbacks.clear();
				if (moreList != null && moreList.size() > 0) {
					owner.activity.feedbacks.addAll(moreList);
				}

				// If batch_list is missing, the exception leaves parent and feedbacks already
				// updated while batches, the adapter and the views stay as before.
				List<PetBatch> batchList = JsonUtil.parseList(
						dataObj.getString("batch_list"),
						new PetBatch());
				owner.activity.batches.clear();
				if (batchList != null && batchList.size() > 0) {
					owner.activity.batches.addAll(batchList);
				}
				owner.activity.batchAdapter.notifyDataSetChanged();
				FensavelParentProfileActivity
						.refreshViews(owner.activity);
			} else {
				UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Runs after any outcome, including a parse exception, so the spinner stops even when
		// nothing was updated.
		owner.activity.refreshScroll.onRefreshComplete();
	}
}
