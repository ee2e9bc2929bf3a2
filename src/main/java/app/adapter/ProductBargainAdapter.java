/*
 * Shows ProductBargain entries as rows with a name, an after-coupon price and a platform icon,
 * reusing rows through a ViewHolder on the view tag.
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
import com.dravodor.mobile.bean.ProductBargain;

import java.util.List;

public class ProductBargainAdapter extends BaseAdapter {
	public LayoutInflater inflater;
    public List<ProductBargain> items;
    public Context context;


    public ProductBargainAdapter(Context context, List<ProductBargain> items){
    	this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }


    @Override
    public int getCount(){
        return items.size();
    }

    @Override
    public Object getItem( int position){
        return null;
    }

    @Override
    public long getItemId(int position ) {
        // Unlike getItem, which always returns null, the id is the row position itself.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent ) {

        // Only a fresh row is inflated and tagged; both paths then read the holder back from the
        // tag below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product_bargain, null);

            ViewHolder holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.platformIcon = (ImageView) convertView.findViewById(R.id.iv_platform);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        holder.name.setText(items.get(position).getName());
        // Example: price 9.9 shows "券后价格9.9元".
        holder.price.setText("券后价格" + items.get(position).getPrice() + "元");

        // platform_type 1 and 2 select their own icons; any other value, including 0, falls back
        // to the third icon.
        if(items.get(position).getPlatform_type() == 1){
            holder.platformIcon.setImageResource(R.drawable.icon_platform_tmall);
        }else if(items.get(position).getPlatform_type() == 2){
            holder.platformIcon.setImageResource(R.drawable.icon_platform_jd);
        }else{
            holder.platformIcon.setImageResource(R.drawable.icon_platform_taobao);
        }

        return convertView;
    }

    static class ViewHolder {
        public TextView name;
        public TextView price;
        public ImageView platformIcon;
    }

}
