/*
 * Feeds a ListView with one row per spending statistic, each showing a category name and icon, the
 * formatted total expense and a percentage. The category list is fetched once in the constructor,
 * and getView looks up each row's type in it. Rows are recycled through a holder kept in the
 * view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.format.PriceFormatter;
import app.util.AppCatalogs;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.AccountBookStatics;
import com.dravodor.mobile.bean.MallCategory;

import java.util.List;

public class AccountBookStaticsAdapter extends BaseAdapter {
	public Context context;
	public List<AccountBookStatics> statistics;
	public List<MallCategory> categories;


	public AccountBookStaticsAdapter(Context context, List<AccountBookStatics> statistics) {
		this.context = context;
		this.statistics = statistics;
		// Fetched once per adapter and reused for every row lookup in getView.
		this.categories= AppCatalogs.getMallCategories();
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
	public int getCount() {
		return this.statistics.size();
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 初始化页面
		// 1.初始化convertView对象，一般如下步骤：
		StaticsViewHolder holder = null;
		// A new row inflates the layout and caches its four child views in a holder on the view's
		// tag; a recycled row reads that holder back, so findViewById runs only once per row view.
		if (convertView == null) {
			holder=new StaticsViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_account_book_statics, null);
			holder.nameView=(TextView) convertView.findViewById(R.id.tv_type_name);
			holder.expenseView = (TextView) convertView.findViewById(R.id.tv_expense);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_type);
			holder.percentView = (TextView) convertView.findViewById(R.id.tv_percent);
			convertView.setTag(holder);
		}else{
			holder = (StaticsViewHolder) convertView.getTag();
		}
		// 2.为页面中对应的组件填充数据
		MallCategory category=  AppCatalogs.findMallCategory(statistics.get(position).getType(),categories);
		holder.nameView.setText(category.getName());
		holder.expenseView.setText(PriceFormatter.format(statistics.get(position).getTotal_expense()));
		holder.iconView.setImageResource(category.getIcon());
		// Percent is wrapped in full-width parentheses, so a percent of 25 shows as （25%）.
		holder.percentView.setText("（"+statistics.get(position).getPercent()+"%）");

		return convertView;
	}

	private class StaticsViewHolder{
		public TextView nameView;
		public TextView expenseView;
		public TextView percentView;
		public ImageView iconView;
	}
}
