/*
 * Binds each Order in a shared list to a breeder-order row showing its number, status, pet name,
 * image and price, plus an optional delivery row. The displayed total is the pet price plus the
 * express fee when the express type is 0. Row views are inflated once and then reused through a
 * holder kept in the view's tag. The selectable flag, set through setSelectable before the list is
 * drawn, sets the colour of the total and decides whether tapping the pet area gets a detail
 * listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.view.price.PriceView;

import app.format.PriceFormatter;
import app.util.AppCatalogs;

import java.util.List;
import com.bumptech.glide.Glide;

public class BreederOrderAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied. getCount reads its size, so it must be non-null, and changes
	 * appear only after notifyDataSetChanged.
	 */
	public List<Order> orders = null;
	public boolean selectable=false;
	public Context context;

	public BreederOrderAdapter(Context context, List<Order> orders) {
		super();
		this.context = context;
		this.orders = orders;
	}

	/**
	 * These static accessors hand the list and context to helper classes that hold only an adapter
	 * reference. The raw List return type means callers must cast items to Order.
	 */
	public static List getOrders(BreederOrderAdapter adapter) {
		return adapter.orders;
	}

	public static Context getContext(BreederOrderAdapter adapter) {
		return adapter.context;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	/**
	 * getItem always returns null and getItemId always returns 0, so row data has to be read from
	 * the orders list by position.
	 */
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
		BreederOrderHolder holder;
		// A null view means there is no recycled row to reuse. In that case the layout is
		// inflated, each child is looked up once and the holder is cached in the tag; otherwise
		// the cached holder is reused.
		if (view == null) {
			holder = new BreederOrderHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_breeder_order,
			null);

			holder.tvOid = (TextView) view.findViewById(R.id.tv_oid);
			holder.tvStatus = (TextView) view
					.findViewById(R.id.tv_status);
			holder.priceView=(PriceView) view.findViewById(R.id.pv_order_price);

			holder.rlPet=(RelativeLayout) view.findViewById(R.id.rl_pet);
			holder.tvPetTitle=(TextView) view.findViewById(R.id.tv_pet_title);
			holder.tvPetPrice=(TextView) view.findViewById(R.id.tv_pet_price);
			holder.ivPet=(ImageView) view.findViewById(R.id.iv_pet);

			holder.llAll=(LinearLayout) view.findViewById(R.id.ll_all);
			holder.viewExpress=view.findViewById(R.id.view_express);
			holder.rlExpress=(RelativeLayout) view.findViewById(R.id.rl_express);
			holder.tvExpressPrice=(TextView) view.findViewById(R.id.tv_express_price);

			view.setTag(holder);
		} else {
			holder = (BreederOrderHolder) view.getTag();
		}

		// Blocking focus for the row's children keeps the row itself, not any child inside it, as
		// the focus target.
		holder.llAll.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

		// 設置訂單編號
		String oid = "订单编号：" + orders.get(position).getOid();
		holder.tvOid.setText(oid);
		// 顯示訂單狀態
		if (orders.get(position).getStatus() == 1) {
			holder.tvStatus.setTextColor(context.getResources().getColor(R.color.main));
		} else {
			holder.tvStatus.setTextColor(context.getResources().getColor(R.color.grey));
		}
		holder.tvStatus.setText(AppCatalogs.getOrderStatusText(orders.get(position)));

		// The total starts at the pet price. For example, a pet priced 100 with an express fee of
		// 8 and express type 0 shows 108.
		double totalPrice=orders.get(position).getOrder_pet().getPrice();

		//配送方式
		if(orders.get(position).getOrder_pet().getExpress_type()==0){
			// Only express type 0 reaches this branch. It shows the divider and the delivery row
			// and adds the fee to the total; any other type hides both and leaves the total at the
			// pet price.
			holder.viewExpress.setVisibility(View.VISIBLE);
			holder.rlExpress.setVisibility(View.VISIBLE);
			holder.tvExpressPrice.setText(PriceFormatter.format(orders.get(position).getPrice_express()));
			totalPrice+=orders.get(position).getPrice_express();
		}else{
			holder.viewExpress.setVisibility(View.GONE);
			holder.rlExpress.setVisibility(View.GONE);
		}
		//價格
		if(selectable) {
			// Selectable lists pass 0 as the colour argument, while all other lists pass
			// R.color.font.
			holder.priceView.setPriceWithColor(totalPrice,0);
		}else{
			holder.priceView.setPriceWithColor(totalPrice,R.color.font);
		}

		holder.rlPet.setVisibility(View.VISIBLE);
		holder.tvPetTitle.setText(orders.get(position).getOrder_pet().getName());
		//設置價格
		if(orders.get(position).getOrder_pet().getPet_type()==0){
			// Pet type 0 shows the separate pet price line; every other type hides it.
			holder.tvPetPrice.setVisibility(View.VISIBLE);
			holder.tvPetPrice.setText(PriceFormatter.format(orders.get(position).getOrder_pet().getPrice()));
		}else{
			holder.tvPetPrice.setVisibility(View.GONE);
		}

		//設置圖片
		Glide.with(context)
				.load("http://static.app.example/" + orders.get(position).getOrder_pet().getCover_image())
				.into(holder.ivPet);

		//可選時才設置寵物點擊
		if(selectable) {
			holder.rlPet.setOnClickListener(new OrderPetDetailClickListener(this, position));
		}


		return view;
	}

	private class BreederOrderHolder {
		public TextView tvOid;
		public TextView tvStatus;
		public PriceView priceView;

		public RelativeLayout rlPet;
		public TextView tvPetTitle;
		public TextView tvPetPrice;
		public ImageView ivPet;

		public LinearLayout llAll;
		public RelativeLayout rlExpress;
		public TextView tvExpressPrice;
		public View viewExpress;
	}

	public void setSelectable(boolean selectable){
		this.selectable=selectable;
	}
}
