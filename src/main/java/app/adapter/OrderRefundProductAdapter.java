/*
 * Lists order products on a refund screen, each row showing a name, price, count, option text,
 * thumbnail and a check icon that reflects the product's selected flag. Add, reduce and select
 * taps go to small listener classes built with the adapter and the row position, and those
 * listeners report back through the OrderProductListener the host supplies. The shown select path
 * only calls onSelect, so the check icon changes only after the product's flag changes and the
 * list is redrawn.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.OrderProduct;
import com.dravodor.mobile.view.price.MemberPriceView;

import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundProductAdapter extends BaseAdapter {
	/**
	 * Starts as an empty list, but the constructor and setProducts replace it with the caller's
	 * list by reference.
	 */
	public List<OrderProduct> products = new ArrayList<OrderProduct>();

	public Context context;
	public OrderProductListener listener;

	public OrderRefundProductAdapter(Context context,
									 List<OrderProduct> products, OrderProductListener listener) {
		super();
		this.context = context;
		this.products = products;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	/**
	 * This only swaps the reference; notifyDataSetChanged is still needed before the list redraws.
	 */
	public void setProducts(List<OrderProduct> products) {
		this.products = products;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		OrderRefundProductHolder holder;
		if (view == null) {
			holder = new OrderRefundProductHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.item_order_refund_product, null);

			holder.tvName = (TextView) view.findViewById(R.id.tv_name);
			holder.pvPrice = (MemberPriceView) view.findViewById(R.id.mp_price);
			holder.tvCount = (TextView) view.findViewById(R.id.tv_count);
			holder.btnReduce = (Button) view.findViewById(R.id.btn_reduce);
			holder.btnAdd = (Button) view.findViewById(R.id.btn_add);
			holder.tvOption = (TextView) view.findViewById(R.id.tv_option);
			holder.ivProduct = (ImageView) view.findViewById(R.id.iv_product);
			holder.ivSelect=(ImageView) view.findViewById(R.id.iv_select);
			view.setTag(holder);
		} else {
			holder = (OrderRefundProductHolder) view.getTag();
		}

		holder.tvName.setText(products.get(position).getProduct_name());
		holder.pvPrice.setPrice(products.get(position).getPrice(), 0.0);
		// Appending an empty string turns the numeric count into its text form.
		holder.tvCount.setText(products.get(position).getCount() + "");

		if (products.get(position).getOptions() == null||products.get(position).getOptions().equals("")) {
			// Null or empty options hide the line, and the else branch shows it again for recycled
			// rows.
			holder.tvOption.setVisibility(View.GONE);
		} else {
			holder.tvOption.setVisibility(View.VISIBLE);
			holder.tvOption.setText(products.get(position).getOptions());
		}

		if(products.get(position).isIs_select()){
			// The icon is chosen from the product's own flag on every bind, so a recycled row
			// never keeps an earlier product's check state.
			holder.ivSelect.setImageResource(R.drawable.icon_check_select);
		}else{
			holder.ivSelect.setImageResource(R.drawable.icon_check_normal);
		}

		com.bumptech.glide.Glide.with(context).load(ImageUrls.thumbUrl(products.get(position).getCover_image()))
				.into(holder.ivProduct);

		// New listeners are created on each bind and capture this position. After setProducts and
		// a refresh, they resolve against the new list.
		holder.btnAdd.setOnClickListener(new OrderProductAddClickListener(this, position));
		holder.btnReduce.setOnClickListener(new OrderProductReduceClickListener(this, position));
		holder.ivSelect.setOnClickListener(new OrderProductSelectListener(this,position));
		return view;
	}

	private class OrderRefundProductHolder {
		// 商品價格
		public MemberPriceView pvPrice;
		public TextView tvName;
		public TextView tvCount;
		public Button btnReduce;
		public Button btnAdd;
		public TextView tvOption;
		public ImageView ivProduct;
		public ImageView ivSelect;
	}

	/**
	 * Host callbacks keyed by order product id; the select listener passes the product's pid.
	 */
	public interface OrderProductListener {
		public void onSelect(int orderProductId);

		public void onAdd(int orderProductId);

		public void onReduce(int orderProductId);
	}

	/**
	 * Static accessors used by the listener classes. The raw List return type means callers cast
	 * items to OrderProduct.
	 */
	public static List getProducts(OrderRefundProductAdapter adapter) {
		return adapter.products;
	}

	public static OrderProductListener getListener(OrderRefundProductAdapter adapter) {

		return  adapter.listener;
	}
}
