/*
 * Applies one page of the adoptable pet list to AdoptIndexFragment on the UI thread. It appends
 * the pets, moves the cursor, shows the waiting-adoption count when positive, toggles the empty
 * state and always ends the pull-to-refresh.
 */
package app.adopt.ui;

import android.view.View;

import com.dravodor.mobile.bean.PetInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

/**
 * Parse adoptable pet list
 *
 */
public class PetListParseTask implements Runnable {
	public final PetListCallback owner;
	public final String response;
	
	public PetListParseTask(PetListCallback owner, String response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		try {
			JSONObject respObj = new JSONObject(this.response);
			// Only 1000 counts as success. Any other code shows return_info and leaves the list
			// and cursor unchanged.
			if (respObj.getInt("return_code") == 1000) {
				JSONObject dataObj = new JSONObject(respObj.getString("data"));
				List<PetInfo> mPets = JsonUtil.parseList(dataObj.getString("pet_list"), new PetInfo());
                // Only a non-empty page moves the cursor. The cursor becomes the updated time of
                // the last element, so appending pets with times 1700 and 1650 sets it to 1650. An
                // empty page keeps the old cursor, so the next pull repeats the same request.
                if (mPets.size() > 0) {
                	owner.owner.pets.addAll(mPets);
                	// record last updated time
                	owner.owner.lastUpdatedTime = owner.owner.pets.get(owner.owner.pets.size() - 1).getUpdated_time();
                }
                // The notify call runs even for an empty page, which also covers a list that a
                // pull-down has just cleared.
                owner.owner.mAdapter.notifyDataSetChanged();
                
                // 待领养数据
                if (dataObj.getInt("adopt_number") > 0) {
                	owner.owner.adoptNumberLayout.setVisibility(View.VISIBLE);
                	owner.owner.adoptNumberText.setText(dataObj.getInt("adopt_number") + "");
                }
                
                // Empty layout
                if (owner.owner.pets.size() == 0) {
                	owner.owner.emptyLayout.setVisibility(View.VISIBLE);
                	owner.owner.emptyView.setData("您选择的城市暂时没有待领养的猫咪");
                } else
                	owner.owner.emptyLayout.setVisibility(View.GONE);
			} else {
				UiUtil.showToast(owner.owner.context, respObj.getString("return_info"));
			}
		} catch (Exception e) {
		}
        
        // This runs on every path, including parse exceptions, so the refresh indicator always
        // stops.
        owner.owner.mPullToRefreshScrollView.onRefreshComplete();
	}
}
