/*
 * Shows a product's specifications as name and value rows. getView inflates a row only when
 * convertView is null and caches the two text views in a ViewHolder tag. It then sets both texts
 * from the spec at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ProductSpec;

import java.util.ArrayList;
import java.util.List;

public class ProductSpecAdapter extends BaseAdapter {
	
	public Context context;
	/**
	 * The constructor always replaces this default with the caller's list.
	 */
	public List<ProductSpec> specs = new ArrayList<ProductSpec>();
	
	public ProductSpecAdapter( Context context,List<ProductSpec> specs) {
		this.context = context;
		this.specs = specs;
	}

	@Override
	public int getCount() {
		return specs.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private class ViewHolder{
		public TextView nameView;
		public TextView valueView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_product_spec, null);
			
			holder.nameView = (TextView) view.findViewById(R.id.tv_name);
			holder.valueView = (TextView) view.findViewById(R.id.tv_value);
			
			view.setTag(holder);
		}else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		
		// Both texts are set on every bind, so a recycled row never keeps an earlier spec's name
		// or value.
		holder.nameView.setText(specs.get(position).getSpec_name());
		holder.valueView.setText(specs.get(position).getSpec_value());
		
		return view;
	}

}
