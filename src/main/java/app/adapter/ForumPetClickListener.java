/*
 * Reaches the post through the static getContext and getItems accessors of ForumPostAdapter rather
 * than holding the context itself.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.ForumPost;

import app.util.Navigator;

/**
 * Opens the profile of the pet (cat_info) of the post at the bound position; cat_info must be non-null.
 */
public class ForumPetClickListener implements View.OnClickListener {
	public final ForumPostAdapter owner;
	public final int position;
	public ForumPetClickListener(ForumPostAdapter _owner, int _position) { owner = _owner; position = _position; }
	@Override public void onClick(View view) {
        // The list is read at click time, so a position that is no longer in range throws.
        Navigator.openProfilePet(ForumPostAdapter.getContext(owner), ForumPostAdapter.getItems(owner).get(position).getCat_info().getPid());
    }
}
