/*
 * Feeds a list view with OrderExpress entries, one text row per parcel, and reuses the holder
 * stored in the row's tag when a recycled view is passed in.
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
import com.dravodor.mobile.bean.OrderExpress;

import java.util.List;

public class ExpressAdapter extends BaseAdapter {

	public Context context;

	/**
	 * Stored as given; getCount and getView read it directly, so it must be non-null.
	 */
	public List<OrderExpress> expresses = null;

	public ExpressAdapter(Context context, List<OrderExpress> expresses) {
		this.context = context;
		this.expresses = expresses;
	}

	@Override
	public int getCount() {
		return this.expresses.size();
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

		ExpressViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ExpressViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_express, null);

			viewHolder.expressView = (TextView) convertView.findViewById(R.id.tv_desc);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ExpressViewHolder) convertView.getTag();
		}

		// Parcels are numbered from 1, so position 0 shows "包裹1 ：单号 " followed by its express
		// number, and position 2 shows 包裹3.
		viewHolder.expressView.setText("包裹" + (position + 1) + " ：单号 " + expresses.get(position).getExpress_number());


		return convertView;
	}

	private class ExpressViewHolder {
		public TextView expressView;
	}

}
