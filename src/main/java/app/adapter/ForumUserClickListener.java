/*
 * Opens the author's profile through Navigator.openProfile, reading the uid of the post at the
 * stored position when the click happens.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.ForumPost;

import app.util.Navigator;

public class ForumUserClickListener implements View.OnClickListener {
	public final ForumPostAdapter owner;
	public final int position;
	public ForumUserClickListener(ForumPostAdapter _owner, int _position) { owner = _owner; position = _position; }
	@Override public void onClick(View view) {
        Navigator.openProfile(ForumPostAdapter.getContext(owner), ForumPostAdapter.getItems(owner).get(position).getUid());
	}
}
