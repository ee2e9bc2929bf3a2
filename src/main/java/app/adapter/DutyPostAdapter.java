/*
 * Shows feedback posts in a list: the text, a relative creation time, an optional image grid, a
 * review-status badge, a sender-visible marker and a type label. getView caches row views in a
 * ViewHolder and rewrites each of these fields on every bind, because recycled rows carry the
 * previous post's state. hideStatus switches the adapter into a mode where the badge and marker
 * are hidden; rows already drawn keep their look until they are bound again.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DutyPost;
import app.ui.imagegrid.ImageGridView;

import java.util.List;

import app.util.DateUtil;

public class DutyPostAdapter extends BaseAdapter {

	public Context context;

	public List<DutyPost> items = null;
	/**
	 * Set only by hideStatus, and no method clears it, so once set the status views stay hidden
	 * for the adapter's lifetime.
	 */
	public boolean statusHidden = false;

	public DutyPostAdapter(Context context, List<DutyPost> items) {
		this.context = context;
		this.items = items;
	}

	public void hideStatus() {
		statusHidden = true;
	}

	@Override
	public int getCount() {
		return items.size();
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
			itemView = LayoutInflater.from(context).inflate(R.layout.item_duty_post, null);
			holder.tvContent = (TextView) itemView.findViewById(R.id.tv_content);
			holder.tvTime = (TextView) itemView.findViewById(R.id.tv_time);
			holder.tvPassStatus = (TextView) itemView.findViewById(R.id.tv_pass_status);
			holder.ivImage = (ImageGridView) itemView.findViewById(R.id.iv_image);
			holder.tvTypeName = (TextView) itemView.findViewById(R.id.tv_type_name);
			holder.tvSenterSee = (TextView) itemView.findViewById(R.id.tv_senter_see);

			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			itemView = convertView;
		}

		holder.tvContent.setText(items.get(position).getContent());
		holder.tvTime.setText(DateUtil.formatRelativeTime(items.get(position).getCreated_time()));

		// A null or empty file_list hides the grid; the else branch has to set VISIBLE again
		// because a recycled row may have been hidden.
		if (items.get(position).getFile_list() == null || items.get(position).getFile_list().size() == 0) {
			holder.ivImage.setVisibility(View.GONE);
		} else {
			holder.ivImage.setVisibility(View.VISIBLE);
			holder.ivImage.setData(items.get(position).getFile_list());
		}

		// Pass status 0 means under review (grey text), 1 means approved (white on the main
		// background), and any other value is treated as rejected.
		if (items.get(position).getPass_status() == 0) {
			holder.tvPassStatus.setText("审核中");
			holder.tvPassStatus.setBackgroundResource(R.drawable.bg_forum_topic);
			holder.tvPassStatus.setTextColor(context.getResources().getColor(R.color.grey));
		} else if (items.get(position).getPass_status() == 1) {
			holder.tvPassStatus.setText("审核成功");
			holder.tvPassStatus.setBackgroundResource(R.drawable.btn_full_main);
			holder.tvPassStatus.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			holder.tvPassStatus.setText("审核未通过");
			holder.tvPassStatus.setTextColor(context.getResources().getColor(R.color.white));
			holder.tvPassStatus.setBackgroundResource(R.drawable.btn_full_black);
		}

		if (items.get(position).getIs_sender_see() == 1) {
			holder.tvSenterSee.setVisibility(View.VISIBLE);
		} else {
			holder.tvSenterSee.setVisibility(View.GONE);
		}

		/**
		 * 隐藏审核状态
		 */
		if (statusHidden) {
			// This runs after the badge and marker branches, so it overrides whatever visibility
			// they chose.
			holder.tvPassStatus.setVisibility(View.GONE);
			holder.tvSenterSee.setVisibility(View.GONE);
		}

		/**
		 * 动态类型
		 */
		if (items.get(position).getType() == 0) {
			// Type 0 is regular feedback, 1 sterilization and 2 immunization; every other value
			// falls through to deworming.
			holder.tvTypeName.setText("常规反馈");
		} else if (items.get(position).getType() == 1) {
			holder.tvTypeName.setText("绝育反馈");
		} else if (items.get(position).getType() == 2) {
			holder.tvTypeName.setText("免疫反馈");
		} else {
			holder.tvTypeName.setText("驱虫反馈");
		}

		return itemView;
	}

	private class ViewHolder {
		public TextView tvContent;
		public TextView tvTime;
		public TextView tvPassStatus;
		public TextView tvSenterSee;
		public ImageGridView ivImage;
		public TextView tvTypeName;

	}

}
