/*
 * Binds product summaries to grid or list cells that show a name, a member-aware price and a cover
 * image. The caller's style value is stored and passed to UiUtil on every bind to size the image.
 * getView inflates a cell only when none is recycled and caches its three child views in a
 * ViewHolder tag.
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
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.view.price.MemberPriceView;

import app.util.UiUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class ProductInfoAdapter extends BaseAdapter {
	
	public Context context;
	public List<ProductInfo> products = null;
	/**
	 * The default of 2 never survives, because the constructor always overwrites it with the
	 * caller's style.
	 */
	public int style = 2;
	
	public ProductInfoAdapter(Context context, List<ProductInfo> array,int style) {
		this.context = context;
		this.products = array;
		this.style = style;
	}

	@Override
	public int getCount() {
		return products.size();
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
		public MemberPriceView priceView;
		public ImageView imageView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();
			// The cell layout is inflated without a parent, and its name, image and price views
			// are cached below.
			view = LayoutInflater.from(context).inflate(R.layout.item_mallrec_index, null);

			holder.nameView = (TextView) view.findViewById(R.id.tv_name);
			holder.imageView = (ImageView) view.findViewById(R.id.iv_product);
			holder.priceView = (MemberPriceView) view.findViewById(R.id.mp_price);
			
			view.setTag(holder);
		}else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		
		// The image is resized before any data is bound, on every call, with the style and a ratio
		// of 1.0.
		UiUtil.setViewHeightRatio(context, holder.imageView, style, 1.0);
		
		holder.nameView.setText(products.get(position).getName());
		// Both the regular price and the member price go to MemberPriceView, so no price is chosen
		// here.
		holder.priceView.setPrice(products.get(position).getPrice(), products.get(position).getPrice_member());
		// The cover image URL is the fixed host prefix plus cover_image.
		Glide.with(context).load("http://static.cdn.example/" + products.get(position).getCover_image()).into(holder.imageView);
		
		return view;
	}

}
