/*
 * Renders a list of titled sections, each row holding a title and a nested
 * ExpandableHeightListView of that section's detail entries. Rows are inflated from
 * item_fensavel_detail, and their views are cached in a ViewHolder tag for reuse.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.BreederDetailConfig;
import com.dravodor.mobile.view.ExpandableHeightListView;

import java.util.List;

public class BreederDetailAdapter extends BaseAdapter {

	public Context context;

	/**
	 * Holds one entry per row; getCount reads its size, so it must not be null.
	 */
	public List<BreederDetailConfig> configs = null;

	public BreederDetailAdapter(Context context, List<BreederDetailConfig> configs) {
		this.context = context;
		this.configs = configs;
	}

	@Override
	public int getCount() {
		return configs.size();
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
			itemView = LayoutInflater.from(context).inflate(R.layout.item_fensavel_detail, null);
			holder.tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			holder.lvDetail = (ExpandableHeightListView) itemView.findViewById(R.id.lv_detail);
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			itemView = convertView;
		}

		holder.tvTitle.setText(configs.get(position).getTitle());

		holder.lvDetail.setExpanded(true);
		// A new BreederDetailContentAdapter is built on every bind, so a recycled row always shows
		// the detail_list of its current position rather than the list of the row it last showed.
		BreederDetailContentAdapter detailAdapter = new BreederDetailContentAdapter(context, configs.get(position).getDetail_list());
		holder.lvDetail.setAdapter(detailAdapter);
		
		return itemView;
	}

	private class ViewHolder {
		public TextView tvTitle;
		public ExpandableHeightListView lvDetail;

	}

}
