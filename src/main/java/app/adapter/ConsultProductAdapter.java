/*
 * Binds a list of consultation products to list rows that show name, price, recommendation text
 * and cover image. The list view calls getCount for the row count and getView for each row.
 * getView builds a row layout once, keeps its child views in a ViewHolder tag, and refills those
 * same views whenever the row is recycled.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ConsultProduct;

import app.util.MemberUtils;
import com.bumptech.glide.Glide;
import app.format.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class ConsultProductAdapter extends BaseAdapter {
	
	public Context context;
	/**
	 * The empty list is only a default, since the constructor always replaces it with the caller's
	 * list, so later changes to that list show up after the adapter is told to refresh.
	 */
	public List<ConsultProduct> products = new ArrayList<ConsultProduct>();
	
	public ConsultProductAdapter( Context context,List<ConsultProduct> products) {
		this.context = context;
		this.products = products;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows read products by index directly, not through getItem, which gives null for every
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private class ViewHolder{
		public TextView nameView;
		public TextView priceView;
		public ImageView imageView;
		public TextView descView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		
		// A null convertView means no recycled row is available, so a layout is inflated and its
		// child lookups are cached in the tag. Otherwise the cached holder is reused and
		// findViewById is skipped.
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_consult_product, null);
			
			holder.nameView = (TextView) view.findViewById(R.id.tv_name);
			holder.priceView = (TextView) view.findViewById(R.id.tv_price);
			holder.imageView = (ImageView) view.findViewById(R.id.iv_product);
			holder.descView = (TextView) view.findViewById(R.id.tv_recommend);
			
			view.setTag(holder);
		}else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		
		holder.nameView.setText(products.get(position).getName());
		// The member price is shown only when it is positive and the current user has the member
		// role. For example, a member price of 80 for a member shows 80, while a member price of 0
		// falls back to the regular price.
		if (products.get(position).getPrice_member() > 0 && MemberUtils.isMemberRole()) {
			holder.priceView.setText(PriceFormatter.format(products.get(position).getPrice_member()));
		}else {
			holder.priceView.setText(PriceFormatter.format(products.get(position).getPrice()));
		}
		holder.descView.setText(products.get(position).getDescription());
		// The image URL is the fixed host prefix plus the product's cover_image path.
		Glide.with(context).load("http://static.cdn.example/" + products.get(position).getCover_image()).into(holder.imageView);
		
		return view;
	}

}
