/*
 * Binds ServiceAttention items to rows showing a title and a description. The inflater is created
 * once in the constructor. getView inflates a row and stores a holder in its tag only when no
 * recycled view is given. In both cases it then reads the holder back from the tag and sets the
 * texts from the item at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ServiceAttention;

import java.util.List;

/**
 * 服务提示
 */
public class ServiceAttentionAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ServiceViewHolder viewHolder;
    public List<ServiceAttention> services;

    public ServiceAttentionAdapter(Context context, List<ServiceAttention> services) {
        this.inflater = LayoutInflater.from(context);
        this.services = services;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is used as passed to the constructor, so a null list makes this throw.
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int id) {
        // Unlike getItem, which returns null, the id is the position itself, e.g. row 3 has id 3.
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_service_attention, null);
            ServiceViewHolder holder = new ServiceViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_description);
            convertView.setTag(holder);
        }

        // The holder is read from the tag on both paths, so fresh and recycled rows are bound by
        // the same code.
        ServiceViewHolder holder = (ServiceViewHolder) convertView.getTag();
        ServiceAttention serviceAttention = services.get(position);
        holder.titleView.setText(serviceAttention.getTitle());
        holder.descriptionView.setText(serviceAttention.getDescription());

        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to an adapter instance.
     */
    static class ServiceViewHolder {
        public TextView titleView;
        public TextView descriptionView;
    }
}
