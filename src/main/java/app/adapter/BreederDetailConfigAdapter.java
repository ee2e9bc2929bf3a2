/*
 * Feeds a list view from a list of BreederDetailConfig items, one row per item. getView inflates
 * the row layout only when no recycled view is passed in, caches its three text views in a holder
 * stored as the view's tag, and then rebinds brief, numbered title and count visibility on every
 * call.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.BreederDetailConfig;

import java.util.List;

public class BreederDetailConfigAdapter extends BaseAdapter {

	public Context context;

	/**
	 * Stored as given, not copied; getCount reads its size directly, so it must be non-null before
	 * the list asks for rows.
	 */
	public List<BreederDetailConfig> configs = null;

	public BreederDetailConfigAdapter(Context context, List<BreederDetailConfig> configs) {
		this.context = context;
		this.configs = configs;
	}

	@Override
	public int getCount() {
		return this.configs.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		BreederConfigViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new BreederConfigViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.item_breeder_detail_config, null);

			viewHolder.countView = (TextView) convertView.findViewById(R.id.tv_count);
			viewHolder.briefView = (TextView) convertView.findViewById(R.id.tv_brief);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BreederConfigViewHolder) convertView.getTag();
		}

		viewHolder.briefView.setText(configs.get(position).getBrief());
		// The title is the weight, an ideographic comma, then the title; for example, weight 3 and
		// title X give "3、X".
		viewHolder.titleView.setText(configs.get(position).getWeight() + "、" + configs.get(position).getTitle());
		// The count view is hidden when count is above zero and shown for zero or less; both
		// branches set it, so a recycled row never keeps the previous row's visibility.
		if (configs.get(position).getCount() > 0) {
			viewHolder.countView.setVisibility(View.GONE);
		} else {
			viewHolder.countView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	private class BreederConfigViewHolder {
		public TextView countView;
		public TextView briefView;
		public TextView titleView;
	}

}
