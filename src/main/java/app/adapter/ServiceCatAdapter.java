/*
 * Binds ServiceCat entries to the item_service_cat layout, showing the name, the description, a
 * cover image and a CatInfoTag view. Child views are cached in a holder on the row tag. Each bind
 * calls UiUtil on the cover view before loading the image with Glide.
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
import com.dravodor.mobile.bean.ServiceCat;
import com.dravodor.mobile.view.CatInfoTag;

import java.util.List;

import app.util.UiUtil;
import com.bumptech.glide.Glide;

public class ServiceCatAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held exactly as given; getCount calls size on it, so a null list is not allowed.
     */
    private List<ServiceCat> services = null;

    public ServiceCatAdapter(Context context, List<ServiceCat> services) {
        this.context = context;
        this.services = services;
    }

    @Override
    public int getCount() {
        return services.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceCatViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ServiceCatViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service_cat, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.descView = (TextView) convertView.findViewById(R.id.tv_description);
            viewHolder.coverView = (ImageView) convertView.findViewById(R.id.iv_cover);
            viewHolder.tagView = (CatInfoTag) convertView.findViewById(R.id.cv_info_tag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ServiceCatViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(services.get(position).getName());
        viewHolder.descView.setText(services.get(position).getDescription());
        // Called on every bind, before the Glide load, so recycled rows go through the same UiUtil
        // sizing call as new ones.
        UiUtil.setViewHeightRatio(context, viewHolder.coverView, 1, 0.75);
        // cover_image is appended directly to a fixed prefix that already ends in a slash.
        Glide.with(context).load("http://static.example/" + services.get(position).getCover_image()).into(viewHolder.coverView);
        // The tag view receives the full ServiceCat rather than individual fields.
        viewHolder.tagView.setData(services.get(position));
        return convertView;
    }

    private class ServiceCatViewHolder {

        public TextView nameView;
        public TextView descView;
        public ImageView coverView;
        public CatInfoTag tagView;
    }
}
