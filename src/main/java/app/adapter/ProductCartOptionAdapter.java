/*
 * Renders each product option as a text chip. It adds a per-period price when the option is split
 * into periods and uses the member price for role type 1. The chip whose name equals
 * selectedOption gets the main highlight; other chips get the normal text colour and a background
 * that marks zero stock. Callers change the highlight through setSelectedOption and must then
 * refresh the list themselves, because the setter does not redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.ProductOption;

import java.util.List;

/**
 * Grid of selectable product options; the selected option is matched by name.
 */
public class ProductCartOptionAdapter extends BaseAdapter {
	/**
	 * Starts empty, so no option is highlighted until one is set; a null value would make equals
	 * below throw.
	 */
	public String selectedOption="";
	public Context context;
	public ProductOptionHolder holder;
	/**
	 * Backs getCount and getView directly. The list is not copied, so changes to it show after the
	 * next refresh.
	 */
	public List<ProductOption> options;
	public LayoutInflater inflater;

	public ProductCartOptionAdapter(Context context,List<ProductOption> options){
		inflater = LayoutInflater.from(context);
		this.options = options;
		this.context = context;
	}

	public void setSelectedOption(String selectedOption){
		this.selectedOption=selectedOption;
	}

	@Override
	public int getCount() {
		return options.size();
	}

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
		// A view is inflated and given a holder only when none is recycled; recycled views keep
		// their holder in the tag.
		if (convertView == null){
			convertView = inflater.inflate(R.layout.item_product_option,null);
			ProductOptionHolder newHolder = new ProductOptionHolder();
			newHolder.optionTv = (TextView)convertView.findViewById(R.id.tv_option);
			convertView.setTag(newHolder);
		}

		ProductOptionHolder currentHolder = (ProductOptionHolder)convertView.getTag();

		// Period 0 shows the name alone and avoids dividing by zero below.
		if(options.get(position).getPeriod_num()==0){
			currentHolder.optionTv.setText(options.get(position).getName());
		}else {
			// The cast applies to the price before dividing, so the per-period price is truncated,
			// e.g. 299.9 over 3 periods gives 299 / 3 = 99.
			int priceNormal=(int) options.get(position).getPrice()/options.get(position).getPeriod_num();

			// Customer role type 1 uses the member price instead; a null user info throws here.
			if(YMApplication.getInstance().getUserInfo().getCustomer_role_type()==1){
				priceNormal=(int) options.get(position).getPrice_member()/options.get(position).getPeriod_num();
			}

			// The label is the name followed by the whole-yuan amount in parentheses. For example,
			// a 3-period option priced 300 shows name(100元).
			currentHolder.optionTv.setText(options.get(position).getName()+ "("+priceNormal+"元)");
		}

		// selectedOption is the receiver of equals, so an option with a null name simply fails to
		// match.
		if(selectedOption.equals(options.get(position).getName())){
			currentHolder.optionTv.setTextColor(context.getResources().getColor(R.color.white));
			currentHolder.optionTv.setBackgroundColor(context.getResources().getColor(R.color.main));
		}else{
			currentHolder.optionTv.setTextColor(context.getResources().getColor(R.color.font));

			// Out-of-stock options get a disabled background but can still be tapped.
			if(options.get(position).getStock()==0) {
				currentHolder.optionTv.setBackgroundColor(context.getResources().getColor(R.color.bg_product_option_disable));
			}else{
				currentHolder.optionTv.setBackgroundColor(context.getResources().getColor(R.color.bg_product_option));
			}

		}

		return convertView;
	}


	static class ProductOptionHolder {
		public TextView optionTv;
	}
}
