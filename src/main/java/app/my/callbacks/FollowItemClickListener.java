/*
 * Opens the profile of the followed user behind a tapped row in the follow list. The uid comes
 * from that entry's getF_user_info() result.
 */
package app.my.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.my.FollowListActivity;

import app.util.Navigator;

public class FollowItemClickListener implements AdapterView.OnItemClickListener {

    public final FollowListActivity activity;
    public FollowItemClickListener(FollowListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes users directly, with no offset, unlike the district picker's position -
        // 1.
        Navigator.openProfile(activity.context,activity.users.get(position).getF_user_info().getUid());
    }
}
