/*
 * List adapter that binds KeyValue entries to one-line rows of item_account_book_date. Each row is
 * inflated once and its text view kept in a holder on the view tag, so a recycled row only has its
 * text reset.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.KeyValue;

import java.util.List;

/**
 * Adapter that shows only the value of each KeyValue, in the item_account_book_date layout.
 */
public class AccountBookDateAdapter extends BaseAdapter {

	public Context context;

	/**
	 * Held by reference: the caller changes this list and then notifies the adapter. A null list
	 * throws in getCount.
	 */
	public List<KeyValue> items = null;

	public AccountBookDateAdapter(Context context, List<KeyValue> items) {
		this.context = context;
		this.items = items;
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
			// Inflated with a null parent, so no layout params come from the list here; the holder
			// is put on the tag so that later calls skip findViewById.
			itemView = LayoutInflater.from(context).inflate(R.layout.item_account_book_date, null);
			holder.tvName = (TextView) itemView.findViewById(R.id.tv_name);
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			itemView = convertView;
		}

		// Only getValue() is shown. The key is not displayed.
		holder.tvName.setText(items.get(position).getValue());

		return itemView;
	}

	private class ViewHolder {
		public TextView tvName;

	}

}
