/*
 * Lists the service codes of an order, each row showing the code text and a consumed or unconsumed
 * status. getView inflates a row only when none is recycled and caches the code and status views
 * in a ViewHolder tag. The status colour is read from the context's resources on each bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.OrderServiceCode;

import java.util.ArrayList;
import java.util.List;

public class OrderServiceCodeAdapter extends BaseAdapter {
	
	public Context context;
	public List<OrderServiceCode> orderCodes = new ArrayList<OrderServiceCode>();
	
	public OrderServiceCodeAdapter( Context context,List<OrderServiceCode> codes) {
		this.context = context;
		this.orderCodes = codes;
	}

	@Override
	public int getCount() {
		return orderCodes.size();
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
		public TextView statusView;
		public TextView codeView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_order_service_code, null);
			
			holder.codeView = (TextView) view.findViewById(R.id.tv_code);
			holder.statusView = (TextView) view.findViewById(R.id.tv_status);
			
			view.setTag(holder);
		}else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		
		// The two code parts are joined with one space, so "1234" and "5678" show as "1234 5678".
		holder.codeView.setText(orderCodes.get(position).getCode_one() + " " + orderCodes.get(position).getCode_two());
		// Only status 1 counts as consumed, shown in grey as "已消费". Every other value, 0 included,
		// shows "未消费" in the main colour. Both branches set the colour so that a recycled row
		// never keeps the previous row's colour.
		if (orderCodes.get(position).getStatus() == 1) {
			holder.statusView.setTextColor(context.getResources().getColor(R.color.grey));
			holder.statusView.setText("已消费");
		}else {
			holder.statusView.setTextColor(context.getResources().getColor(R.color.main));
			holder.statusView.setText("未消费");
		}
		
		return view;
	}

}
