/*
 * Shows each colour name in the shared option chip layout. The colour equal to selectedName gets
 * white text on the main colour; all others get the normal font on the common background. Rows are
 * recycled through a holder kept in the view tag. getItem returns null, so callers must read
 * colours from items by position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ProductColor;

import java.util.List;

/**
 * List adapter for product colours that highlights the colour whose name matches the selected
 * name.
 */
public class ProductColorAdapter extends BaseAdapter {

	/**
	 * Used by reference for both the count and the rows, so changes take effect only after the
	 * adapter is told to redraw.
	 */
	public List<ProductColor> items;
	public LayoutInflater inflater = null;
	public ProductOptionViewHolder holder;
	public Context context;
	/**
	 * Starts empty so that no option is highlighted before one is selected.
	 */
	public String selectedName = "";

	public ProductColorAdapter(Context context, List<ProductColor> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
	}

	/**
	 * This does not refresh the list; the caller must notify the adapter to redraw the highlight.
	 */
	public void setSelectedName(String name) {
		selectedName = name;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// Only a fresh view gets a holder. A recycled view keeps the one set here, which the cast
		// below reads back.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_product_option, null);
			ProductOptionViewHolder holder = new ProductOptionViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.tv_option);
			convertView.setTag(holder);
		}
		ProductOptionViewHolder holder = (ProductOptionViewHolder) convertView.getTag();
		// The name is set on every bind, so a recycled row never keeps the previous colour's text.
		holder.label.setText(items.get(position).getName());
		// Comparing with selectedName on the left avoids a failure when an item name is null. Both
		// colors are set in either branch so recycled rows are reset.
		if (selectedName.equals(items.get(position).getName())) {
			holder.label.setTextColor(context.getResources().getColor(R.color.white));
			holder.label.setBackgroundColor(context.getResources().getColor(R.color.main));
		} else {
			holder.label.setTextColor(context.getResources().getColor(R.color.font));
			holder.label.setBackgroundColor(context.getResources().getColor(R.color.common_bg));
		}

		return convertView;
	}

	static class ProductOptionViewHolder {

		public TextView label;
	}
}
