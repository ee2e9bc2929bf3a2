/*
 * Feeds a product list whose rows can be checked and unchecked. Selection is stored as product
 * pids in selectedPositions. toggleSelection adds or removes a pid and calls notifyDataSetChanged,
 * and getView then redraws each checkmark by asking isSelected about the row's pid. After
 * disableSelection, later binds hide the checkmarks.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.view.price.PriceView;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectAdapter extends BaseAdapter {

	public Context context;

	public List<ProductInfo> products = null;

	/**
	 * Holds product pids, not row indexes; getSelectedPositions returns this same list rather than
	 * a copy.
	 */
	public List<Integer> selectedPositions = new ArrayList<Integer>();

	public boolean selectable = true;

	public ProductSelectAdapter(Context context, List<ProductInfo> products) {
		this.context = context;
		this.products = products;
	}

	public List<Integer> getSelectedPositions() {
		return this.selectedPositions;
	}

	public void disableSelection() {
		this.selectable = false;
	}

	@Override
	public int getCount() {
		return this.products.size();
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

		ProductSelectViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ProductSelectViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.item_petbuy_product, null);

			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.priceView = (PriceView) convertView.findViewById(R.id.pv_price);
			viewHolder.checkView = (ImageView) convertView.findViewById(R.id.iv_check);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_product);
			viewHolder.descView = (TextView) convertView.findViewById(R.id.tv_recommend);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ProductSelectViewHolder) convertView.getTag();
		}

		// Only hides: no branch shows the checkmark again, because selectable never returns to
		// true.
		if (!selectable) {
			viewHolder.checkView.setVisibility(View.GONE);
		}

		viewHolder.nameView.setText(products.get(position).getName());
		// The member price is used when it is above zero, otherwise the regular price; for
		// example, member price 0 and price 99 shows 99.
		if (products.get(position).getPrice_member() > 0) {
			viewHolder.priceView.setPrice(products.get(position).getPrice_member(), 0);
		} else {
			viewHolder.priceView.setPrice(products.get(position).getPrice(), 0);
		}

		if (isSelected(products.get(position).getPid())) {
			viewHolder.checkView.setImageResource(R.drawable.icon_check_select);
		} else {
			viewHolder.checkView.setImageResource(R.drawable.icon_check_normal);
		}

		viewHolder.descView.setText(products.get(position).getRecommend_desc());

		// The URL is a fixed static host followed by the cover image path.
		com.bumptech.glide.Glide.with(context).load("http://static.appservice.example/" + products.get(position).getCover_image()).into(viewHolder.imageView);

		return convertView;
	}

	private boolean isSelected(int pid) {

		boolean selected = false;

		for (int i = 0; i < selectedPositions.size(); i++) {
			// The Integer from the list is unboxed and compared with pid by value; the loop keeps
			// running after a match, which does not change the result.
			if (selectedPositions.get(i) == pid) {
				selected = true;
			}
		}

		return selected;
	}

	public void toggleSelection(int pid) {

		if (isSelected(pid)) {
			// A pid is added only when absent, so at most one entry matches here; remove(i) takes
			// an int, so it removes by index and not by value.
			for (int i = 0; i < selectedPositions.size(); i++) {
				if (selectedPositions.get(i) == pid) {
					selectedPositions.remove(i);
				}
			}
		} else {
			selectedPositions.add(pid);
		}

		notifyDataSetChanged();
	}

	private class ProductSelectViewHolder {
		public TextView nameView;
		public TextView descView;
		public PriceView priceView;
		public ImageView checkView;
		public ImageView imageView;
	}
}
