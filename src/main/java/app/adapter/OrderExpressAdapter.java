/*
 * Shows the tracking entries of an order shipment, one per row. Each row holds the item's
 * description and its time, which DateUtil formats with the pattern "yyyy-MM-dd HH:mm", so seconds
 * are dropped. Rows reuse inflated views through a holder stored as the view tag, and the item
 * list is held as passed.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.OrderExpressItem;

import app.util.DateUtil;

import java.util.List;

public class OrderExpressAdapter extends BaseAdapter {


    private Context context;
    private List<OrderExpressItem> items;

    public OrderExpressAdapter(Context context, List<OrderExpressItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, since its size is read directly.
        return items.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ExpressViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new ExpressViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_express, null);
            viewHolder.desc = (TextView)convertView.findViewById(R.id.tv_desc);
            viewHolder.time = (TextView)convertView.findViewById(R.id.tv_time);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ExpressViewHolder)convertView.getTag();
        }

        // The item is fetched once and used for both text fields.
        OrderExpressItem expressItem = items.get(position);
        viewHolder.desc.setText(expressItem.getDesc());
        // The pattern gives a four-digit year, then month and day, then 24-hour hours and minutes.
        viewHolder.time.setText(DateUtil.formatWithPattern(expressItem.getTime(), "yyyy-MM-dd HH:mm"));

        return  convertView;
    }


    private class ExpressViewHolder{
        public TextView desc;
        public TextView time;
    }


}
