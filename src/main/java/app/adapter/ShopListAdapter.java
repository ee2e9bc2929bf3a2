/*
 * List adapter showing each shop's name and address, recycling rows through a holder kept in the
 * view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ShopInfo;

import java.util.List;

public class ShopListAdapter extends BaseAdapter{
	public Context context;
	/**
	 * Kept by reference and read directly by getCount and getView, so it must be non-null before
	 * the list is shown.
	 */
	public List<ShopInfo> shops=null;

	public ShopListAdapter(Context context, List<ShopInfo> shops) {
		this.context = context;
		this.shops = shops;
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
	public int getCount() {
		return this.shops.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 初始化页面
		// 1.初始化convertView对象，一般如下步骤：
		ShopViewHolder holder = null;
		// A fresh row is inflated and its two text views are cached once; recycled rows read the
		// holder back with getTag.
		if (convertView == null) {
			holder=new ShopViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_pet_publish_shop, null);
			holder.nameView=(TextView) convertView.findViewById(R.id.tv_name);
			holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
			convertView.setTag(holder);
		}else{
			holder = (ShopViewHolder) convertView.getTag();
		}
		// 2.为页面中对应的组件填充数据
		holder.nameView.setText(this.shops.get(position).getName());
		// Both fields are set on every bind, so reused rows never keep an earlier shop's text.
		holder.addressView.setText(this.shops.get(position).getAddress());

		return convertView;
	}

	private class ShopViewHolder{
		public TextView nameView;
		public TextView addressView;
	}
}
