/*
 * Applies one page of the donate pet list to DonateFragment on the UI thread. It appends the
 * parsed pets, moves lastUpdatedTime to the last pet's updated time, shows emptyLayout when the
 * whole list is empty and always ends the pull-to-refresh.
 */
package app.adopt.ui;

import android.view.View;

import com.dravodor.mobile.bean.PetInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

/**
 * Parse pet for sale data
 *
 */
public class PetListUpdateTask implements Runnable {
	public final DonateListCallback owner;
	public final String response;
	
	public PetListUpdateTask(DonateListCallback owner, String response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		try {
			JSONObject respObj = new JSONObject(this.response);
			// Any code other than 1000 shows return_info and leaves the list and cursor unchanged.
			if (respObj.getInt("return_code") == 1000) {
				JSONObject dataObj = new JSONObject(respObj.getString("data"));
				List<PetInfo> mPets = JsonUtil.parseList(dataObj.getString("pet_list"), new PetInfo());
                // An empty page leaves the cursor as it was. A page ending with a pet updated at
                // 1650 sets the cursor to 1650.
                if (mPets.size() > 0) {
                	owner.fragment.pets.addAll(mPets);
                	// record last updated time
                	owner.fragment.lastUpdatedTime = owner.fragment.pets.get(owner.fragment.pets.size() - 1).getUpdated_time();
                }
                // Notified even for an empty page, so a list cleared by pull-down is redrawn
                // empty.
                owner.fragment.petAdapter.notifyDataSetChanged();
                
                // Empty layout
                if (owner.fragment.pets.size() == 0)
                	owner.fragment.emptyLayout.setVisibility(View.VISIBLE);
                else
                	owner.fragment.emptyLayout.setVisibility(View.GONE);
			} else {
				UiUtil.showToast(owner.fragment.context, respObj.getString("return_info"));
			}
		} catch (Exception e) {
		}
        
        // This runs after the try block whether parsing succeeded or not, so the refresh indicator
        // always stops.
        owner.fragment.scrollView.onRefreshComplete();
	}
}
