/*
 * Applies a like change to one post on the pet profile. The values are the post index, the new
 * like flag and the new like count. The adapter is then told to redraw the list.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfilePetActivity;

import app.callback.TripleIntCallback;

public class ProfilePetLikeListener implements TripleIntCallback {
    public final ProfilePetActivity activity;

    public ProfilePetLikeListener(ProfilePetActivity profilePetActivity) {
        this.activity = profilePetActivity;
    }

    @Override
    public void onValues(int i, int i2, int i3) {
        this.activity.posts.get(i).setIs_like(i2);
        this.activity.posts.get(i).setLike_num(i3);
        this.activity.postAdapter.notifyDataSetChanged();
    }
}
