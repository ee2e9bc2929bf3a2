/*
 * Turns a search response into one of two views on the UI thread: a list of matching pets or, when
 * no pet matches, a team card. With return_code 1000, pet_list is parsed. A non-empty list
 * replaces pets and shows listLayout, while an empty list clears pets and tries team_info. Any
 * other code toasts return_info and hides both layouts.
 */
package app.pet.actions;

import android.view.View;

import com.dravodor.mobile.activity.dravodor.PetSearchActivity;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.TeamInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetSearchResultParser implements Runnable {

	public final PetSearchCallback owner;
	public final String json;

	public PetSearchResultParser(PetSearchCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {

			JSONObject jsonObject = new JSONObject(json);

			int jo = jsonObject.getInt("return_code");

			if (jo == 1000) {
				JSONObject data = new JSONObject(jsonObject.getString("data"));

				// The cast below is unchecked, so the element type is not verified here. If
				// parsing throws before clear, the previous pets stay shown.
				List<?> pets = JsonUtil.parseList(data.getString("pet_list"), new PetInfo());

				// An empty pet list empties the previous list and falls back to the team lookup.
				owner.activity.pets.clear();
				if (pets.size() > 0) {
					owner.activity.pets.addAll((List<PetInfo>) pets);
					owner.activity.listLayout.setVisibility(View.VISIBLE);
					owner.activity.petAdapter.notifyDataSetChanged();
					owner.activity.teamLayout.setVisibility(View.GONE);
				}

				else {
					owner.activity.petAdapter.notifyDataSetChanged();
					TeamInfo team = JsonUtil.parseObject(data.getString("team_info"), new TeamInfo());
					
					// The team is shown only when parsing gives a non-null team with a tid above
					// 0. Otherwise both layouts keep their previous visibility.
					if (team != null && team.getTid() > 0) {
						owner.activity.team = team;
						owner.activity.listLayout.setVisibility(View.GONE);
						owner.activity.teamLayout.setVisibility(View.VISIBLE);
						PetSearchActivity.callUpdateTeamInfo(owner.activity);
					}
				}
			}

			else {
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
				owner.activity.listLayout.setVisibility(View.GONE);
				owner.activity.teamLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
		// Runs on every path, including a caught parse exception, so loading always ends.
		owner.activity.hideLoading();
	}
}
