/*
 * Binds ServiceOption entries to the item_service_option layout, showing the name, the
 * description, a thumbnail and a MemberPriceViewVt with the regular and member prices. Its
 * LayoutInflater is created once in the constructor. Each row's child views are cached in a holder
 * stored on the view tag.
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
import com.dravodor.mobile.bean.ServiceOption;
import com.dravodor.mobile.view.price.MemberPriceViewVt;

import java.util.List;

import app.util.ImageUrls;
import com.bumptech.glide.Glide;

public class ServiceOptionAdapter extends BaseAdapter {

    private List<ServiceOption> options;
    private LayoutInflater inflater;
    private ServiceOptionViewHolder holderCache;
    private Context context;

    public ServiceOptionAdapter(Context context, List<ServiceOption> options) {
        inflater = LayoutInflater.from(context);
        this.options = options;
        this.context = context;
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
        // Uses the position itself as the row id, so ids shift when options are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A freshly inflated row gets its holder set as the tag here. The read below therefore
        // always finds a holder, whether the row is new or recycled.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_service_option, null);
            ServiceOptionViewHolder holder = new ServiceOptionViewHolder();

            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_description);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.priceView = (MemberPriceViewVt) convertView.findViewById(R.id.mp_price);
            convertView.setTag(holder);
        }
        ServiceOptionViewHolder holder = (ServiceOptionViewHolder) convertView.getTag();
        holder.nameView.setText(options.get(position).getName());
        holder.descView.setText(options.get(position).getDescription());
        Glide.with(context).load(ImageUrls.thumbUrl(options.get(position).getCover_image())).into(holder.imageView);
        // Passes the regular price and the member price as two separate values.
        holder.priceView.setPrice(options.get(position).getPrice(), options.get(position).getPrice_member());
        return convertView;
    }

    /**
     * Declared static, so each holder keeps no reference to the adapter instance.
     */
    static class ServiceOptionViewHolder {
        TextView nameView;
        TextView descView;
        ImageView imageView;
        MemberPriceViewVt priceView;
    }

}
