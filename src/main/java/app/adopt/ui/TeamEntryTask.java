/*
 * Chooses the team screen from the response's count. A count of 0 opens the community intro; a
 * count of 1 opens the team main screen for the returned tid. Any other count opens nothing. The
 * owner fragment's progress dialog is dismissed on every path.
 */
package app.adopt.ui;

import android.content.Intent;

import com.dravodor.mobile.activity.team.CommunityIntroActivity;
import com.dravodor.mobile.activity.team.TeamMainActivity;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * Open the team page depending on the team count
 *
 */
public class TeamEntryTask implements Runnable {
	public final AdoptIndexCallback owner;
	public final String response;
	
	public TeamEntryTask(AdoptIndexCallback owner, String response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		try {
			JSONObject respObj = new JSONObject(this.response);
			if (respObj.getInt("return_code") == 1000) {
				JSONObject dataObj = new JSONObject(respObj.getString("data"));
				// Counts other than 0 and 1 match neither branch, so no screen opens.
				if (dataObj.getInt("count") == 0) {
					owner.fragment.startActivity(new Intent(owner.fragment.context, CommunityIntroActivity.class));
				} else if (dataObj.getInt("count") == 1) {
					// tid is read only in this branch, so a response with count 1 must include it.
					owner.fragment.startActivity(new Intent(owner.fragment.context, TeamMainActivity.class).putExtra("tid", dataObj.getInt("tid")));
				}
			} else {
				UiUtil.showToast(owner.fragment.context, respObj.getString("return_info"));
			}
		} catch (Exception e) {
		}
        
        // This runs after the catch block, so the progress dialog closes even when the response
        // cannot be parsed or a key is missing.
        owner.fragment.dismissProgress();
	}
}
