/*
 * Shows mall home categories. Each row holds a category name, a grid of that category's products
 * and a "more" link. Every bind creates a new ProductInfoAdapter for the grid, along with new
 * listeners for the more link, the name and the grid items. All of them receive this adapter and
 * the row position, so taps are resolved against the category list. Rows are inflated once, and
 * their views are cached in the tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.MallHomeCate;
import com.dravodor.mobile.view.ExpandGridView;

import java.util.List;

public class MallCateAdapter extends BaseAdapter{
	public Context context;
	public MallCateHolder holder;
	public List<MallHomeCate> cates;
	public LayoutInflater inflater;

	public MallCateAdapter(Context context,List<MallHomeCate> cates){
		inflater = LayoutInflater.from(context);
		this.cates = cates;
		this.context = context;
	}


	@Override
	public int getCount() {
		return cates.size();
	}

	/**
	 * getItem always returns null, while getItemId returns the position itself; for example, the
	 * third row has id 2.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only newly inflated rows get a holder, but the tag is read in both cases. A recycled
		// view must therefore come from this adapter's own layout.
		if (convertView == null){
			convertView = inflater.inflate(R.layout.item_mall_home_cate,null);
			MallCateHolder newHolder = new MallCateHolder();
			newHolder.cateNameTv = (TextView)convertView.findViewById(R.id.cate_name);
			newHolder.productEgv = (ExpandGridView)convertView.findViewById(R.id.eg_product);
			newHolder.moreRl = (LinearLayout)convertView.findViewById(R.id.rl_more);
			convertView.setTag(newHolder);
		}

		MallCateHolder currentHolder = (MallCateHolder)convertView.getTag();
		currentHolder.cateNameTv.setText(cates.get(position).getCate_name());
		currentHolder.productEgv.setAdapter(new ProductInfoAdapter(context,cates.get(position).getProduct_list(),3));
		currentHolder.moreRl.setOnClickListener(new CategoryClickListener(this,position));
		currentHolder.cateNameTv.setOnClickListener(new CategoryItemClickListener(this,position));
		currentHolder.productEgv.setOnItemClickListener(new ProductItemClickListener(this, position));
		return convertView;
	}


	static class MallCateHolder {
		public TextView cateNameTv;
		public ExpandGridView productEgv;
		public LinearLayout moreRl;
	}

}
