/*
 * Lists wallet log entries, each row showing a description, a creation time and a signed amount.
 * Each row is inflated once, with its three TextViews cached in a holder in the view tag. Every
 * bind rewrites all three views from the entry at that position. An entry whose is_pay is 1 shows
 * a minus sign before the PriceFormatter amount, and every other entry shows a plus sign.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.WalletLog;
import app.util.DateUtil;
import app.format.PriceFormatter;

import java.util.List;

public class WalletLogAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<WalletLog> logs;
	public Context context;
	public WalletLogHolder holder;

	public WalletLogAdapter(Context context, List<WalletLog> logs) {
		inflater = LayoutInflater.from(context);
		this.logs = logs;
		this.context = context;
	}

	@Override
	public int getCount() {
		return logs.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Uses the position itself as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_wallet_log, null);
			WalletLogHolder holder = new WalletLogHolder();
			holder.descriptionView = convertView.findViewById(R.id.tv_description);
			holder.timeView = convertView.findViewById(R.id.tv_time);
			holder.moneyView = convertView.findViewById(R.id.tv_money);
			convertView.setTag(holder);
		}
		// The tag is read on every call, whether the row was just inflated or was recycled.
		WalletLogHolder holder = (WalletLogHolder) convertView.getTag();
		holder.descriptionView.setText(logs.get(position).getDescription());
		// created_time is shown as year-month-day followed by hours, minutes and seconds on a
		// 24-hour clock.
		holder.timeView.setText(DateUtil.formatWithPattern(logs.get(position).getCreated_time(),
				"yyyy-MM-dd HH:mm:ss"));
		// Only an is_pay of exactly 1 gets the minus sign; 0 or any other value gets a plus, so
		// money of 12.5 is shown as "+" followed by PriceFormatter's text for 12.5.
		if (logs.get(position).getIs_pay() == 1) {
			holder.moneyView.setText("-" + PriceFormatter.format(logs.get(position).getMoney()));

		} else {
			holder.moneyView.setText("+" + PriceFormatter.format(logs.get(position).getMoney()));
		}

		return convertView;
	}

	static class WalletLogHolder {
		public TextView descriptionView;
		public TextView timeView;
		public TextView moneyView;
	}
}
