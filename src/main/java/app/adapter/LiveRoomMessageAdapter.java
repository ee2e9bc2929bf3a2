/*
 * Builds one row per live-room message. getView picks the sent or the received layout from
 * is_authority, then fills the avatar and nickname, then shows exactly one of text, image or
 * product card according to the message type. Images load through Glide from URLs built by
 * ImageUrls. Taps on the avatar, image or card go to listener objects that receive this adapter
 * and the message. The list is shared with the caller, so changes made there appear after
 * notifyDataSetChanged.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.MessageLiveRoom;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageUrls;
import com.bumptech.glide.Glide;

/**
 * Adapter for a live-room message list. Each row uses the sent or the received layout, depending
 * on the message's is_authority flag.
 */
public class LiveRoomMessageAdapter extends BaseAdapter {
	public Context context;

	/**
	 * The constructor replaces this initial list with its argument, so the adapter holds the
	 * caller's own list. A null argument makes getCount throw.
	 */
	public List<MessageLiveRoom> messages = new ArrayList<MessageLiveRoom>();
	public int reserved;
	public UserInfo userInfo;

	/**
	 * Reads the user info once, at construction, from the application instance. The list passed in
	 * is kept as is, not copied.
	 */
	public LiveRoomMessageAdapter(Context context, List<MessageLiveRoom> messages) {
		this.context = context;
		this.messages = messages;
		this.userInfo = YMApplication.getInstance().getUserInfo();
	}

	@Override
	public int getCount() {
		return messages.size();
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

		// A new row is inflated on every call and convertView is never reused, since the sent and
		// received rows use different layouts.
		final MessageLiveRoom message = messages.get(position);
		// The holder only groups the view lookups for this one call. It is never stored as a tag,
		// because the row is never reused.
		final ViewHolder holder = new ViewHolder();
		View messageView;
		// An is_authority of 1 uses the sent layout. Any other value uses the received layout.
		if (message.getIs_authority() == 1) {
			messageView = LayoutInflater.from(context).inflate(R.layout.item_message_sent, null);
		} else {
			messageView = LayoutInflater.from(context).inflate(R.layout.item_message_receive, null);
		}

		holder.tvContent = (TextView) messageView.findViewById(R.id.tv_content);
		holder.ivAvatar = (CircleImageView) messageView.findViewById(R.id.iv_avatar);
		holder.ivImage = (ImageView) messageView.findViewById(R.id.iv_image);
		holder.llNode = (RelativeLayout) messageView.findViewById(R.id.ll_node);
		holder.ivNodeImg = (ImageView) messageView.findViewById(R.id.iv_node_img);
		holder.tvNodeTitle = (TextView) messageView.findViewById(R.id.tv_node_title);
		holder.tvNodePrice = (TextView) messageView.findViewById(R.id.tv_node_price);
		holder.tvNickname = (TextView) messageView.findViewById(R.id.tv_nickname);

		// If the inflated layout has no pb_sending view, findViewById returns null. The call below
		// then throws, and the catch leaves the row as it is.
		try {
			holder.pbSending = (ProgressBar) messageView.findViewById(R.id.pb_sending);
			holder.pbSending.setVisibility(View.GONE);
		} catch (Exception e) {
		}

		/**
		 * 载入头像
		 */
		if (message.getUid() == 0) {
			// A uid of 0 gets the app icon and no avatar click handler. The row is freshly
			// inflated, so no old listener can remain on it.
			Glide.with(context).load(R.drawable.ic_launcher).into(holder.ivAvatar);
		} else {
			Glide.with(context).load(ImageUrls.avatarUrlForUid(message.getUid())).into(holder.ivAvatar);
			/**
			 * 用户头像点击事件
			 */
			holder.ivAvatar.setOnClickListener(new MessageAvatarClick(this, message));
		}

		/**
		 * 显示或者隐藏昵称
		 */
		if (message.getIs_authority() == 1) {
			// This is the same is_authority test that chose the layout: sent rows hide the
			// nickname, and received rows show the sender's nickname.
			holder.tvNickname.setVisibility(View.GONE);
		} else {
			holder.tvNickname.setVisibility(View.VISIBLE);
			holder.tvNickname.setText(message.getNickname());

		}

		/**
		 * 有文本内容
		 */
		if (message.getType() == 0) {
			// Type 0 is text. Each branch sets all three content views, so exactly one of them is
			// visible.
			holder.tvContent.setVisibility(View.VISIBLE);
			holder.ivImage.setVisibility(View.GONE);
			holder.llNode.setVisibility(View.GONE);
			holder.tvContent.setText(message.getTxt_content());
		}
		/**
		 * 有图片内容
		 */
		else if (message.getType() == 1) {
			// Type 1 shows the thumbnail of file_url. Any other type, including unknown ones,
			// falls through to the product card below.
			holder.tvContent.setVisibility(View.GONE);
			holder.ivImage.setVisibility(View.VISIBLE);
			holder.llNode.setVisibility(View.GONE);
			Glide.with(context).load(ImageUrls.thumbUrl(message.getFile_url())).into(holder.ivImage);

			/**
			 * 图片点击事件
			 */
			holder.ivImage.setOnClickListener(new MessageFileClick(this, message));
		}

		/**
		 * 有商品链接
		 */
		else {
			// The product card reuses file_url for its thumbnail and takes its title and price
			// from the node fields.
			holder.tvContent.setVisibility(View.GONE);
			holder.llNode.setVisibility(View.VISIBLE);
			holder.ivImage.setVisibility(View.GONE);
			Glide.with(context).load(ImageUrls.thumbUrl(message.getFile_url())).into(holder.ivNodeImg);
			holder.tvNodeTitle.setText(message.getNode_title());
			// The price is shown with a yuan sign in front, so 25 is shown as "¥25".
			holder.tvNodePrice.setText("¥" + message.getNode_price());
			/**
			 * 商品点击事件
			 */
			holder.llNode.setOnClickListener(new MessageNodeClick(this, message));

		}

		return messageView;
	}

	private class ViewHolder {
		public TextView tvContent;
		public CircleImageView ivAvatar;
		public TextView tvNickname;
		public ImageView ivImage;
		public ProgressBar pbSending;
		public RelativeLayout llNode;
		public ImageView ivNodeImg;
		public TextView tvNodeTitle;
		public TextView tvNodePrice;
	}

}
