/*
 * Shows consultation posts as rows with title, content, a status badge and an image grid of
 * attachments. Rows are recycled through a holder kept in the view tag. The badge is hidden by
 * default and is then shown either for status 1 or, failing that, for last update type 1, each
 * case with its own text and colours.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ConsultPost;
import app.ui.imagegrid.ImageGridView;

import java.util.List;

public class ConsultPostAdapter extends BaseAdapter {

	public List<ConsultPost> items;
	public LayoutInflater inflater = null;
	public ConsultPostViewHolder holder;
	public Context context;

	public ConsultPostAdapter(Context context, List<ConsultPost> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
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
		// Ids are just positions, so they do not stay with a post when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_consult_post, null);
			ConsultPostViewHolder holder = new ConsultPostViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_name);
			holder.content = (TextView) convertView.findViewById(R.id.tv_desc);
			holder.status = (TextView) convertView.findViewById(R.id.tv_status);
			holder.attachments = (ImageGridView) convertView.findViewById(R.id.iv_image);
			convertView.setTag(holder);
		}
		// The holder is read from the tag in both cases; this works for a new row because setTag
		// already ran above.
		ConsultPostViewHolder holder = (ConsultPostViewHolder) convertView.getTag();
		holder.title.setText(items.get(position).getTitle());
		holder.content.setText(items.get(position).getContent());
		// The badge is reset first because a recycled row may still show an earlier post's badge.
		// Status 1 is checked before last_update_type, so a post with status 1 never gets the
		// second badge.
		holder.status.setVisibility(View.GONE);
		if (items.get(position).getStatus() == 1) {
			holder.status.setVisibility(View.VISIBLE);
			holder.status.setText("已结束");
			holder.status.setBackgroundColor(context.getResources().getColor(
					R.color.list_line));
			holder.status.setTextColor(context.getResources().getColor(
					R.color.grey));
		} else if (items.get(position).getLast_update_type() == 1) {
			holder.status.setVisibility(View.VISIBLE);
			holder.status.setText("请继续回复");
			holder.status.setBackgroundColor(context.getResources().getColor(
					R.color.main));
			holder.status.setTextColor(context.getResources().getColor(
					R.color.white));
		}
		// A null or empty file list hides the grid; otherwise the grid receives the list to
		// display.
		if (items.get(position).getFile_list() == null
				|| items.get(position).getFile_list().size() == 0) {
			holder.attachments.setVisibility(View.GONE);
		} else {
			holder.attachments.setVisibility(View.VISIBLE);
			holder.attachments.setData(items.get(position).getFile_list());
		}
		return convertView;
	}

	static class ConsultPostViewHolder {

		public TextView title;
		public TextView content;
		public TextView status;
		public ImageGridView attachments;
	}
}
