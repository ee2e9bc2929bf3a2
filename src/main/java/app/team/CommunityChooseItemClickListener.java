/*
 * Handles a tap on a suggestion by storing the tapped tip in the static AppState.tip and then
 * calling invokeCheckCommunityJoin on the activity.
 */
package app.team;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.help.Tip;
import com.dravodor.mobile.activity.team.CommunityChooseActivity;

import app.config.AppState;

public class CommunityChooseItemClickListener implements AdapterView.OnItemClickListener {

    public final CommunityChooseActivity activity;

    public CommunityChooseItemClickListener(CommunityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tip is stored first so that it is already set when invokeCheckCommunityJoin runs; i
        // indexes the same tips list the adapter was given.
        AppState.tip = CommunityChooseActivity.getTips(activity).get(i);
        CommunityChooseActivity.invokeCheckCommunityJoin(activity);
    }
}
