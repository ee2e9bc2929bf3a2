/*
 * Category picker list. getView recycles rows through a holder kept in the view tag and binds each
 * category's name and icon from the list given to the constructor. The list is kept by reference,
 * so edits to it show after notifyDataSetChanged.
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
import com.dravodor.mobile.bean.MallCategory;

import java.util.List;

/**
 * List adapter showing the name and icon of each mall category.
 */
public class MallCategorySelectAdapter extends BaseAdapter {
	public Context context;
	/**
	 * This is the same list object the caller passed, not a copy.
	 */
	public List<MallCategory> categories=null;

	public MallCategorySelectAdapter(Context context, List<MallCategory> categories) {
		this.context = context;
		this.categories = categories;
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
		// Throws if the list given to the constructor was null.
		return this.categories.size();
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 初始化页面
		// 1.初始化convertView对象，一般如下步骤：
		MallCategoryViewHolder holder = null;
		// The holder stored in the tag lets recycled rows skip view lookups.
		if (convertView == null) {
			holder=new MallCategoryViewHolder();
			// Rows reuse the account-book type layout, which must contain tv_name and iv_icon for
			// the holder lookups.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_account_book_type, null);
			holder.nameView=(TextView) convertView.findViewById(R.id.tv_name);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
			convertView.setTag(holder);
		}else{
			holder = (MallCategoryViewHolder) convertView.getTag();
		}
		// 2.为页面中对应的组件填充数据
		holder.nameView.setText(this.categories.get(position).getName());
		// getIcon must return a drawable resource id, since it is passed to setImageResource.
		holder.iconView.setImageResource(this.categories.get(position).getIcon());

		// Name and icon are both set on every bind, so a recycled row never shows the previous
		// category's values.
		return convertView;
	}

	private class MallCategoryViewHolder{
		public TextView nameView;
		public ImageView iconView;
	}
}
