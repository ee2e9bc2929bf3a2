/*
 * Acts on a choice the team main screen delivers as a String. "1" opens TeamPostPubActivity for a
 * result, with the team id; any other value opens ComPetChooseActivity without waiting for a
 * result.
 */
package app.team;

import android.content.Intent;

import com.dravodor.mobile.activity.team.TeamMainActivity;
import com.dravodor.mobile.activity.team.TeamPostPubActivity;
import com.dravodor.mobile.activity.team.pet.ComPetChooseActivity;

import app.callback.ResultCallback;

public class TeamMainActionListener implements ResultCallback {
    public final TeamMainActivity activity;

    public TeamMainActionListener(TeamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a non-null String, because it is cast and then has equals called on
        // it.
        if (((String) result).equals("1")) {
            this.activity.startActivityForResult(new Intent(this.activity.context, TeamPostPubActivity.class).putExtra("tid", this.activity.teamId), TeamMainActivity.REQUEST_CODE_REFRESH);
        } else {
            this.activity.startActivity(new Intent(this.activity.context, ComPetChooseActivity.class).putExtra("tid", this.activity.teamId));
        }
    }
}
