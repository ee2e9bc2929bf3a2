/*
 * Applies the index response to FensavelFragment on the UI thread. For each of the four sections
 * (parents, pets for sale, batches, schedules) it reads a count and, if the count is positive,
 * shows the section, sets its title and refills its list. Any non-success code shows the server's
 * message instead, and in every case the pull-to-refresh is ended.
 */
package app.adopt.ui;

import android.view.View;

import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.bean.PetSchedule;
import com.dravodor.mobile.bean.PetbuyInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

/**
 * Parse fensavel data
 *
 */
public class FensavelDataTask implements Runnable {
	public final FensavelCallback owner;
	public final String response;
	
	public FensavelDataTask(FensavelCallback owner, String response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		try {
			JSONObject respObj = new JSONObject(this.response);
			// 1000 is the only code treated as success. Any other code shows return_info as a
			// toast and leaves every section as it was.
			if (respObj.getInt("return_code") == 1000) {
				// The data value is read as a string and parsed again, so it must hold a JSON
				// object.
				JSONObject dataObj = new JSONObject(respObj.getString("data"));
				int parentCount = dataObj.getInt("parent_count");
				// A section is shown and refilled only when its count is positive. A zero count
				// leaves the section's visibility and list untouched.
				if (parentCount > 0) {
					owner.owner.parentLayout.setVisibility(View.VISIBLE);
					// The title uses the server's count, not the parsed list size. For example,
					// parent_count 3 gives "猫舍种猫（3只）".
					owner.owner.parentTitle.setText("猫舍种猫（" + parentCount + "只）");
					List<PetParent> mPetParents = JsonUtil.parseList(dataObj.getString("parent_list"), new PetParent());
					// clear followed by addAll keeps the list instance the adapter was built with.
					owner.owner.parents.clear();
					owner.owner.parents.addAll(mPetParents);
					owner.owner.parentAdapter.notifyDataSetChanged();
				}
				
				int petbuyCount = dataObj.getInt("petbuy_count");
				if (petbuyCount > 0) {
					owner.owner.petbuyLayout.setVisibility(View.VISIBLE);
					owner.owner.petbuyTitle.setText("在售猫咪（" + petbuyCount + "只）");
					List<PetbuyInfo> mPetbuys = JsonUtil.parseList(dataObj.getString("petbuy_list"), new PetbuyInfo());
					owner.owner.petbuys.clear();
					owner.owner.petbuys.addAll(mPetbuys);
					owner.owner.petbuyAdapter.notifyDataSetChanged();
				}
				
				int batchCount = dataObj.getInt("batch_count");
				if (batchCount > 0) {
					owner.owner.batchLayout.setVisibility(View.VISIBLE);
					owner.owner.batchTitle.setText("待售猫咪（" + batchCount + "窝）");
					List<PetBatch> mBatchs = JsonUtil.parseList(dataObj.getString("batch_list"), new PetBatch());
					owner.owner.batches.clear();
					owner.owner.batches.addAll(mBatchs);
					owner.owner.batchAdapter.notifyDataSetChanged();
				}
				
				int scheduleCount = dataObj.getInt("schedule_count");
				if (scheduleCount > 0) {
					owner.owner.scheduleLayout.setVisibility(View.VISIBLE);
					owner.owner.scheduleTitle.setText("繁育计划（" + scheduleCount + "个）");
					List<PetSchedule> mSchedules = JsonUtil.parseList(dataObj.getString("schedule_list"), new PetSchedule());
					owner.owner.schedules.clear();
					owner.owner.schedules.addAll(mSchedules);
					owner.owner.scheduleAdapter.notifyDataSetChanged();
				}
				FensavelFragment.clearFensavel(owner.owner);
			} else {
				UiUtil.showToast(owner.owner.context, respObj.getString("return_info"));
			}
		} catch (Exception e) {
		}
        
        // This runs after the try block on every path, including a parse failure in the middle, so
        // the refresh indicator always stops. Sections filled before such a failure stay filled.
        owner.owner.scrollView.onRefreshComplete();
	}
}
