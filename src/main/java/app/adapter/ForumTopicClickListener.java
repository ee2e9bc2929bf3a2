/*
 * Starts ForumTopicActivity with the topic_id of the post at the stored position. The list is read
 * when the click happens, so whatever item sits at that index at that moment is the one opened.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.forum.ForumTopicActivity;
import com.dravodor.mobile.bean.ForumPost;

public class ForumTopicClickListener implements View.OnClickListener {
	public final ForumPostAdapter owner;
	public final int position;
	public ForumTopicClickListener(ForumPostAdapter _owner, int _position) { owner = _owner; position = _position; }
	@Override public void onClick(View view) { ForumPostAdapter.getContext(owner).startActivity(new Intent(ForumPostAdapter.getContext(owner), ForumTopicActivity.class).putExtra("topic_id", ForumPostAdapter.getItems(owner).get(position).getTopic_id())); }
}
