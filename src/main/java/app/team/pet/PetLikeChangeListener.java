/*
 * Applies a like change to the post at pos in activity.posts by setting is_like and like_num to
 * the given values, then notifies postAdapter so the list redraws. The pos value must be a valid
 * index into posts.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetProfileActivity;

import app.callback.TripleIntCallback;

public class PetLikeChangeListener implements TripleIntCallback {
    public final ComPetProfileActivity activity;

    public PetLikeChangeListener(ComPetProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValues(int pos, int isLike, int likeNum) {
        this.activity.posts.get(pos).setIs_like(isLike);
        this.activity.posts.get(pos).setLike_num(likeNum);
        this.activity.postAdapter.notifyDataSetChanged();
    }
}
