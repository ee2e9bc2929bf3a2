/*
 * Appends a page of notes from note_list to the petbuy profile activity when return_code is 1000
 * and records the last note's date stamp in lastDate; other codes toast return_info.
 */
package app.fensavel.callback;

import com.dravodor.mobile.bean.PetbuyNote;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class FensavelPetbuyNoteLoadTask implements Runnable {
	public final FensavelPetbuyNoteCallback owner;
	public final String response;

	public FensavelPetbuyNoteLoadTask(FensavelPetbuyNoteCallback owner,
			String response) {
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
				List<PetbuyNote> moreList = JsonUtil.parseList(
						dataObj.getString("note_list"),
						new PetbuyNote());
				// The adapter is notified only when the page added notes; an empty page changes
				// nothing visible.
				if (moreList.size() > 0) {
					owner.activity.notes.addAll(moreList);
					owner.activity.feedbackAdapter.notifyDataSetChanged();
				}
				// lastDate is read from the whole list, so with 15 notes it is note 15's stamp,
				// and an empty page keeps it.
				if (owner.activity.notes.size() > 0) {
					owner.activity.lastDate = owner.activity.notes
							.get(owner.activity.notes.size() - 1)
							.getNote_date_stamp();
				}
			} else {
				UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}

		// Runs on every path so the spinner stops.
		owner.activity.refreshScroll.onRefreshComplete();
	}
}
