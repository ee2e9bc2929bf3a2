/*
 * Click handler for avatars in FollowUserAdapter rows. It opens the profile for the captured
 * FollowUser's uid, using the adapter context obtained through getContextOf.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.FollowUser;

import app.util.Navigator;

public class FollowUserClickListener implements View.OnClickListener {
    public final FollowUser user;
    public final FollowUserAdapter adapter;

    public FollowUserClickListener(FollowUserAdapter adapter, FollowUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Navigator.openProfile(FollowUserAdapter.getContextOf(adapter), user.getF_user_info().getUid());
    }
}
