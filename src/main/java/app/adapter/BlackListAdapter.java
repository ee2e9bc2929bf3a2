/*
 * Binds a list of blocked-user records to ListView rows, each showing a circular avatar and a
 * nickname. getView inflates item_user_black_list for a new row and caches its two views in a
 * ViewHolder stored as the row's tag; recycled rows reuse that holder. Each bind loads the avatar
 * from the entry's B_uid and attaches a BlackListClick built from this adapter and the row
 * position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserBlack;
import com.dravodor.mobile.view.CircleImageView;

import java.util.List;

import app.util.ImageUrls;
import com.bumptech.glide.Glide;

public class BlackListAdapter extends BaseAdapter {

	public Context context;
	/**
	 * Read directly by position in getView, and its size is the row count, so it must be non-null
	 * before the list is shown.
	 */
	public List<UserBlack> blackList = null;

	public BlackListAdapter(Context context, List<UserBlack> blackList) {
		this.context = context;
		this.blackList = blackList;
	}

	/**
	 * Static accessor returning the adapter's context, for code that holds only the adapter.
	 */
	public static Context contextOf(BlackListAdapter adapter) {
		return adapter.context;
	}

	public static List<UserBlack> blackListOf(BlackListAdapter adapter) {
		return adapter.blackList;
	}

	@Override
	public int getCount() {
		return blackList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		View itemView;
		if (convertView == null) {
			holder = new ViewHolder();
			itemView = LayoutInflater.from(context).inflate(R.layout.item_user_black_list, null);
			holder.ivAvatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
			holder.tvNickname = (TextView) itemView.findViewById(R.id.tv_nickname);
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			itemView = convertView;
		}

		// The avatar URL is built from the blocked user's uid rather than from a stored image
		// field.
		Glide.with(context).load(ImageUrls.avatarUrlForUid(blackList.get(position).getB_uid())).into(holder.ivAvatar);
		holder.tvNickname.setText(blackList.get(position).getB_user_info().getNickname());

		/**
		 * 黑名单头像点击事件
		 */
		holder.ivAvatar.setOnClickListener(new BlackListClick(this, position));

		return itemView;
	}

	private class ViewHolder {
		public CircleImageView ivAvatar;
		public TextView tvNickname;

	}

}
