/*
 * Renders the replies of a consultation as list rows, each with the author's name and avatar, a
 * relative time, the text, optional attached images and an optional nested list of recommended
 * products. Rows whose uid matches the signed-in user show that user's nickname and avatar; all
 * others show a fixed advisor label with a role avatar. The signed-in user is read from the
 * application only once, in the constructor. Each bind builds a fresh product adapter and click
 * listener for the nested list, and row views are reused through a holder kept in the tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.ConsultReply;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.UserAvatarView;
import com.dravodor.mobile.view.image.AccountImageView;

import app.util.DateUtil;

import java.util.List;

public class ConsultReplyAdapter extends BaseAdapter {
	public Context context;
	public List<ConsultReply> replies = null;
	/**
	 * A snapshot taken at construction time, so a later login change is not seen until a new
	 * adapter is created.
	 */
	public UserInfo curUser;

	public ConsultReplyAdapter(Context context, List<ConsultReply> replies) {
		super();
		this.context = context;
		this.replies = replies;
		this.curUser = YMApplication.getInstance().getUserInfo();
	}

	@Override
	public int getCount() {
		return replies.size();
	}

	/**
	 * getItem always returns null and getItemId always returns 0, so rows must be read from
	 * replies by position.
	 */
	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	/**
	 * 設置顯示資料
	 * */
	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		ConsultReplyHolder holder;
		if (view == null) {
			holder = new ConsultReplyHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.item_consult_reply, null);
			holder.tvNickname = (TextView) view.findViewById(R.id.tv_nickname);
			holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
			holder.tvContent = (TextView) view.findViewById(R.id.tv_content);
			holder.imageView=(AccountImageView) view.findViewById(R.id.iv_image);
			holder.avatarView=(UserAvatarView)view.findViewById(R.id.iv_avatar);
			holder.viewMore = view.findViewById(R.id.view_more);
			holder.lvProduct = (ExpandableHeightListView) view.findViewById(R.id.lv_product);
			view.setTag(holder);
		} else {
			holder = (ConsultReplyHolder) view.getTag();
		}

		ConsultReply reply=replies.get(position);
		// A uid match marks the reply as the user's own; anything else is treated as an advisor
		// reply.
		if(reply.getUid() == curUser.getUid()) {
			holder.tvNickname.setText(curUser.getNickname());
			holder.avatarView.setAvatarAndRole(reply.getUid(),0,40);
		}else{
			holder.avatarView.setAuthorityRole(40);
			holder.tvNickname.setText("宠物顾问");
		}

		holder.tvTime.setText(DateUtil.formatRelativeTime(reply.getCreated_time()));
		holder.tvContent.setText(reply.getContent());

		//顯示回復的圖片
		if (reply.getFile_list() != null && reply.getFile_list().size() > 0) {
			// Images are shown only for a non-null, non-empty file list. Hiding the view in the
			// else branch keeps a recycled row from showing an earlier reply's images.
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.setData(reply.getFile_list());
		} else {
			holder.imageView.setVisibility(View.GONE);
		}

		//設置推薦商品
		if(reply.getProduct_list()!=null&&reply.getProduct_list().size()>0) {
			// The product list follows the same non-null, non-empty rule. A new
			// ConsultProductAdapter and listener are created on every bind, and the listener
			// receives this adapter and the whole reply rather than a position.
			holder.lvProduct.setVisibility(View.VISIBLE);
			holder.lvProduct.setExpanded(true);
			ConsultProductAdapter adapter = new ConsultProductAdapter(context, reply.getProduct_list());
			holder.lvProduct.setAdapter(adapter);
			holder.lvProduct.setOnItemClickListener(new ConsultProductClickListener(this,reply));
		}else{
			holder.lvProduct.setVisibility(View.GONE);
		}

		return view;
	}

	//列表項的視圖持有者
	private class ConsultReplyHolder {
		public TextView tvNickname;
		public TextView tvTime;
		public TextView tvContent;
		public UserAvatarView avatarView;
		public AccountImageView imageView;
		public View viewMore;
		public ExpandableHeightListView lvProduct;
	}

	/**
	 * A static accessor that returns the context for helpers holding only an adapter reference.
	 */
	public static Context getContext(ConsultReplyAdapter adapter) {
		return adapter.context;
	}
}
