/*
 * Opens the profile of a tapped search result through Navigator.openProfile. The uid comes from
 * activity.userList at the clicked position.
 */
package app.activity.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.common.UserSearchActivity;

import app.util.Navigator;

public class UserSearchItemClickListener implements AdapterView.OnItemClickListener {
    public final UserSearchActivity activity;

    public UserSearchItemClickListener(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position indexes userList directly, so the rows on screen must follow
        // userList in the same order.
        Navigator.openProfile(activity.context, activity.userList.get(position).getUid());
    }
}
