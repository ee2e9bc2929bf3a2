/*
 * Applies a like change to one profile post. The first value is the post index, the second the new
 * like flag and the third the new like count. The adapter is then told to redraw the list.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileActivity;

import app.callback.TripleIntCallback;

public class ProfileLikeListener implements TripleIntCallback {
    public final ProfileActivity activity;

    public ProfileLikeListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onValues(int i, int i2, int i3) {
        this.activity.posts.get(i).setIs_like(i2);
        this.activity.posts.get(i).setLike_num(i3);
        this.activity.postAdapter.notifyDataSetChanged();
    }
}
