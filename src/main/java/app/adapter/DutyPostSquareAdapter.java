/*
 * Binds DutyPost beans to rows of item_duty_post_index and reuses a DutyPostViewHolder stored as
 * each row's tag. A bind fills the content, the relative time, the author nickname and the city,
 * and picks a topic label by post type. It shows the image strip only when the post has files, and
 * Glide loads the avatar from the post uid. The avatar and category areas get new listener objects
 * that hold this adapter and the row position, and the static getContext and getPosts accessors
 * expose the context and list to holders of the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DateUtil;
import app.util.ImageUrls;
import app.util.StringUtil;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DutyPost;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.image.ForumImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for duty posts showing content, time, author, images, city and topic, with clicks
 * to author profile and pet detail.
 */
public class DutyPostSquareAdapter extends BaseAdapter {
	public Context context;
	/**
	 * The initial empty list is always replaced by the constructor argument.
	 */
	public List<DutyPost> posts=new ArrayList<>();

	public DutyPostSquareAdapter(Context context, List<DutyPost> posts) {
		this.context = context;
		this.posts = posts;
	}

	/**
	 * Static accessors give the click listeners access to the context and post list.
	 */
	public static Context getContext(DutyPostSquareAdapter adapter) {
		return adapter.context;
	}

	/**
	 * Returns the raw List type, so each element read through it must be cast to DutyPost.
	 */
	public static List getPosts(DutyPostSquareAdapter adapter) {
		return adapter.posts;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not tell posts apart.
		return 0;
	}

	@Override
	public int getCount() {
		return this.posts.size();
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 初始化页面
		// 1.初始化convertView对象，一般如下步骤：
		DutyPostViewHolder holder = null;
		if (convertView == null) {
			holder=new DutyPostViewHolder();
			// Inflated without a parent, so the layout root's layout_ attributes are not applied
			// against the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_duty_post_index, null);
			holder.contentView=(TextView) convertView.findViewById(R.id.tv_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.nicknameView = (TextView) convertView.findViewById(R.id.tv_nickname);
			holder.imagesView = (ForumImageView) convertView.findViewById(R.id.iv_image);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
			holder.cityView = (TextView) convertView.findViewById(R.id.tv_city);
			holder.categoryLayout = (LinearLayout) convertView.findViewById(R.id.ll_cat);
			holder.topicNameView = (TextView) convertView.findViewById(R.id.tv_topic_name);
			convertView.setTag(holder);
		}else{
			// Recycled rows reuse the holder that was set when they were inflated.
			holder = (DutyPostViewHolder) convertView.getTag();
		}
		// 2.为页面中对应的组件填充数据

		holder.contentView.setText(posts.get(position).getContent());
		holder.timeView.setText(DateUtil.formatRelativeTime(posts.get(position).getCreated_time()));
		// Author info is dereferenced without a check, so every post must carry it.
		holder.nicknameView.setText(posts.get(position).getAuthor_info().getNickname());

		// The image view is hidden for null or empty file lists, and the visibility is reset each
		// bind for recycled rows.
		if(posts.get(position).getFile_list()!=null&&posts.get(position).getFile_list().size()!=0){
			holder.imagesView.setVisibility(View.VISIBLE);
			holder.imagesView.setData(posts.get(position).getFile_list());
		}else{
			holder.imagesView.setVisibility(View.GONE);
		}
		// 城市：优先显示居住城市字段，没有则显示基本信息字段
		if(!StringUtil.isEmpty(posts.get(position).getAuthor_info().getResident_city())){
			// A resident city that StringUtil.isEmpty accepts as non-empty is shown here;
			// otherwise city_name is shown, even if it is empty too.
			holder.cityView.setText(posts.get(position).getAuthor_info().getResident_city());
		}else {
			holder.cityView.setText(posts.get(position).getAuthor_info().getCity_name());
		}
		// 话题
		if(posts.get(position).getType()==0){
			// Types 0, 1 and 2 each get their own label; any other type, such as 3 or -1, falls
			// through to the last label.
			holder.topicNameView.setText("常规反馈");
		}else if(posts.get(position).getType()==1){
			holder.topicNameView.setText("绝育反馈");
		}else if(posts.get(position).getType()==2){
			holder.topicNameView.setText("免疫反馈");
		}else{
			holder.topicNameView.setText("驱虫反馈");
		}

		// The avatar URL comes from the post's uid, not from author_info.
		com.bumptech.glide.Glide.with(context).load(ImageUrls.avatarUrlForUid(posts.get(position).getUid())).into(holder.avatarView);
		// Listeners capture the position and are rebound on every call, since rows are recycled.
		holder.avatarView.setOnClickListener(new DutyPostAvatarClickListener(this,position));
		holder.categoryLayout.setOnClickListener(new DutyPostPetClickListener(this,position));

		return convertView;
	}

	/**
	 * A non-static inner class, so each holder keeps a reference to its adapter.
	 */
	private class DutyPostViewHolder {
		public TextView contentView;
		public TextView timeView;
		public TextView nicknameView;
		public ForumImageView imagesView;
		public CircleImageView avatarView;
		public TextView cityView;
		public LinearLayout categoryLayout;
		public TextView topicNameView;
	}
}
