/*
 * Adapter that lists DonateProduct entries as rows with name, price and cover thumbnail, built
 * from item_donate_checkout. Rows are recycled through a holder kept in the view tag. On each
 * bind, every field is set again and the cover is reloaded with Glide from ImageUrls.thumbUrl of
 * the product's cover_image.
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
import com.dravodor.mobile.bean.DonateProduct;
import com.dravodor.mobile.view.price.PriceView;

import com.bumptech.glide.Glide;
import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

public class DonateProductAdapter extends BaseAdapter {
    public Context context;
    /**
     * The empty list is replaced by the constructor argument, so a non-null list must be passed or
     * getCount will throw.
     */
    public List<DonateProduct> products = new ArrayList<DonateProduct>();

    public boolean checked = false;

    public DonateProductAdapter(Context context, List<DonateProduct> products) {
        this.context = context;
        this.products = products;
    }

    private class DonateProductHolder {
        public TextView name;
        public PriceView price;
        public ImageView cover;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0 and getItem returns null, so item lookups go through products by
        // position.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DonateProductHolder viewHolder = null;
        View rowView = convertView;
        if (rowView == null) {
            viewHolder = new DonateProductHolder();
            rowView = LayoutInflater.from(context)
                    .inflate(R.layout.item_donate_checkout, null);
            viewHolder.name = (TextView) rowView
                    .findViewById(R.id.tv_name);
            viewHolder.price = (PriceView) rowView
                    .findViewById(R.id.tv_price);
            viewHolder.cover = (ImageView) rowView.findViewById(R.id.iv_product);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (DonateProductHolder) rowView.getTag();
        }
        // Name, price and image are all rewritten on each bind, which keeps a recycled row from
        // showing the previous product's data.
        viewHolder.name.setText(products.get(position).getName());

        viewHolder.price.setSmallPrice(products.get(position).getPrice(), R.color.font);

        Glide.with(context).load(ImageUrls.thumbUrl((products.get(position).getCover_image()))).into(viewHolder.cover);
        return rowView;
    }

}
