/*
 * Adapter that lists ShopInfo entries as cards with name, address and cover image, from
 * item_shop_index. Views are recycled through a holder in the row tag. Each bind sets the cover's
 * height with UiUtil.setViewHeightRatio and loads the image with Glide from
 * ImageUrls.normalImageUrl of cover_image.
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
import com.dravodor.mobile.bean.ShopInfo;

import com.bumptech.glide.Glide;
import app.util.ImageUrls;
import app.util.UiUtil;

import java.util.List;

public class ShopAdapter extends BaseAdapter {
    public Context context;
    public List<ShopInfo> shops = null;

    public ShopAdapter(Context context, List<ShopInfo> shops) {
        this.context = context;
        this.shops = shops;
    }

    private class ShopHolder {
        public ImageView cover;
        public TextView name;
        public TextView address;
    }

    @Override
    public int getCount() {
        // A non-null list is required; an empty one yields no rows.
        return shops.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShopHolder viewHolder = null;
        View rowView = convertView;
        if (rowView == null) {
            viewHolder = new ShopHolder();
            rowView = LayoutInflater.from(context)
                    .inflate(R.layout.item_shop_index, null);
            viewHolder.name = (TextView) rowView
                    .findViewById(R.id.tv_name);
            viewHolder.address = (TextView) rowView
                    .findViewById(R.id.tv_address);
            viewHolder.cover = (ImageView) rowView
                    .findViewById(R.id.iv_cover);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ShopHolder) rowView.getTag();
        }
        viewHolder.name.setText(shops.get(position).getName());
        viewHolder.address.setText(shops.get(position).getAddress());
        // Runs on every bind, for new and recycled rows alike, before the image load; the
        // arguments 1 and 0.75 are passed as given.
        UiUtil.setViewHeightRatio(context, viewHolder.cover, 1, 0.75);
        Glide.with(context).load(ImageUrls.normalImageUrl(shops.get(position).getCover_image())).into(viewHolder.cover);
        return rowView;
    }

}
