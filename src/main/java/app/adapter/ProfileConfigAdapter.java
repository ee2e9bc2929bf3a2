/*
 * Shows an array of strings as a list of title rows, one row per array element. Each row is
 * inflated once and then reused: its TextView is cached in a holder kept in the view's tag. Each
 * bind only sets the title text for the given position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;

public class ProfileConfigAdapter extends BaseAdapter {

	public String[] configs = null;
	public Context context;

	private class ProfileConfigHolder {
		public TextView titleView;
	}

	public ProfileConfigAdapter(Context context, String[] configs) {
		this.context = context;
		this.configs = configs;
	}

	@Override
	public int getCount() {
		// The row count is the array length, so an empty array gives an empty list.
		return configs.length;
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
		ProfileConfigHolder holder;
		if (convertView == null) {
			holder = new ProfileConfigHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fensavel_profile_config, null);
			holder.titleView = convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		} else {
			holder = (ProfileConfigHolder) convertView.getTag();
		}
		holder.titleView.setText(configs[position]);
		return convertView;
	}
}
