/*
 * List adapter for users, showing each nickname beside a round avatar loaded with Glide. Rows are
 * recycled through a holder kept in the view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.ImageUrls;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.CircleImageView;

import java.util.List;

public class UserListAdapter extends BaseAdapter {
	public Context context;
	public List<UserInfo> users=null;

	public UserListAdapter(Context context, List<UserInfo> users) {
		this.context = context;
		this.users = users;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getCount() {
		return this.users.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 初始化页面
		// 1.初始化convertView对象，一般如下步骤：
		UserViewHolder holder = null;
		// New rows inflate the layout and cache the name and avatar views; recycled rows reuse
		// them.
		if (convertView == null) {
			holder=new UserViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_follow_user, null);
			holder.nameView=(TextView) convertView.findViewById(R.id.username);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
			convertView.setTag(holder);
		}else{
			holder = (UserViewHolder) convertView.getTag();
		}
		// 2.为页面中对应的组件填充数据
		holder.nameView.setText(this.users.get(position).getNickname());
		// The avatar address is derived from the user's uid by ImageUrls rather than read from a
		// field on the user.
		com.bumptech.glide.Glide.with(context).load(ImageUrls.avatarUrlForUid(users.get(position).getUid())).into(holder.avatarView);

		return convertView;
	}

	private class UserViewHolder{
		public TextView nameView;
		public CircleImageView avatarView;
	}
}
