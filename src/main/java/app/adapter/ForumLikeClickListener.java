/*
 * Toggles the like on a forum post. If the post at the stored position has is_like 0, the click
 * calls ForumPostAdapter.like; any other value calls unlike.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.ForumPost;

public class ForumLikeClickListener implements View.OnClickListener {
	public final ForumPostAdapter owner;
	public final int position;
	public ForumLikeClickListener(ForumPostAdapter _owner, int _position) { owner = _owner; position = _position; }
	@Override public void onClick(View view) { if (ForumPostAdapter.getItems(owner).get(position).getIs_like() == 0) { ForumPostAdapter.like(owner, position); } else { ForumPostAdapter.unlike(owner, position); } }
}
