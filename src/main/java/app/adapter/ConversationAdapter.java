/*
 * Binds chat conversations to rows that show the other user's nickname and avatar, the last
 * message, its relative time and an unread-count badge. getView inflates a row once, caches its
 * five child views in a ViewHolder tag, and refills them on each recycle. The avatar URL comes
 * from the conversation's uid through ImageUrls, and Glide loads it into the circular image view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Conversation;
import com.dravodor.mobile.view.CircleImageView;

import app.util.DateUtil;
import app.util.ImageUrls;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends BaseAdapter {
	
	public Context context;
	public List<Conversation> conversations = new ArrayList<Conversation>();
	
	public ConversationAdapter( Context context,List<Conversation> data) {
		this.context = context;
		this.conversations = data;
	}

	@Override
	public int getCount() {
		return conversations.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private class ViewHolder{
		public TextView nicknameView;
		public TextView messageView;
		public TextView timeView;
		public TextView unreadView;
		public CircleImageView avatarView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_conversation, null);

			holder.nicknameView = (TextView) view.findViewById(R.id.tv_nickname);
			holder.messageView = (TextView) view.findViewById(R.id.tv_message);
			holder.timeView = (TextView) view.findViewById(R.id.tv_time);
			holder.unreadView = (TextView) view.findViewById(R.id.tv_msg_num);
			holder.avatarView = (CircleImageView) view.findViewById(R.id.iv_avatar);
			
			view.setTag(holder);
		}else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		
		// The nickname is read from the nested user_info object, so a conversation without
		// user_info fails here.
		holder.nicknameView.setText(conversations.get(position).getUser_info().getNickname());
		holder.messageView.setText(conversations.get(position).getLast_send_message());
		// Both branches set the badge visibility because a recycled row may still show the badge
		// from an earlier conversation. A count of 0 or below hides it.
		if (conversations.get(position).getUnread_num() > 0) {
			holder.unreadView.setVisibility(View.VISIBLE);
			// Appending "" turns the int into a string, so setText shows the number instead of
			// treating it as a resource id.
			holder.unreadView.setText(conversations.get(position).getUnread_num() + "");
		}else {
			holder.unreadView.setVisibility(View.GONE);
		}
		// DateUtil turns the raw last-send time into relative text for display.
		holder.timeView.setText(DateUtil.formatRelativeTime(conversations.get(position).getLast_send_time()));
		// The avatar is looked up by the conversation's uid, not through user_info.
		Glide.with(context).load(ImageUrls.avatarUrlForUid(conversations.get(position).getUid())).into(holder.avatarView);
		
		return view;
	}

}
